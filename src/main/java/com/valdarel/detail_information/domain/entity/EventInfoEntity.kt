/*
 * Holds one event's detail data as an immutable value. As a data class it gets value equality and
 * copy(), so changing a flag means building a new instance. Contact entries use a type from the
 * data layer.
 */
package com.valdarel.detail_information.domain.entity

import com.valdarel.detail_information.data.dto.ContactInfo

/**
 * Address, photos, participants, start time, description and isFinished may be null. The five
 * flags with defaults start false when a caller omits them.
 */
data class EventInfoEntity(
    val isPrivate: Boolean,
    val eventId: Int,
    val eventPhoto: List<String>?,
    val date: String,
    val duration: String,
    val eventTypeName: String,
    val favoriteEvent: Boolean,
    val organizerPhoto: String?,
    val organizerId: Int,
    val isOwnEventState: Boolean = false,
    val isOwnEvent: Boolean,
    val contactInfo: List<ContactInfo>,
    val eventName: String,
    val organizerUsername: String,
    val eventAddress: EventAddressEntity?,
    val startTime: String?,
    val eventDuration: String?,
    val description: String?,
    val usersWhoParticipantsOfEvent: List<EventMembersEntity>?,
    val isParticipant: Boolean,
    val isFree: Boolean,
    val isFinished: Boolean?,
    val isWantToGo: Boolean,
    val isInvited: Boolean,
    val isDeleted: Boolean = false,
    val isPromoter : Boolean = false,
    val isCashier : Boolean = false,
    val isRefusedFromInvitation : Boolean = false
)
