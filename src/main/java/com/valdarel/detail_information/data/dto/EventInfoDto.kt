/*
 * Holds one event's detail record as decoded by kotlinx.serialization. @SerialName maps each
 * snake_case JSON key onto a property, so a property can be renamed freely, but its serial name
 * must keep matching the payload.
 */
package com.valdarel.detail_information.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventInfoDto(
    @SerialName("is_private")
    val isPrivate: Boolean,
    @SerialName("event_id")
    val eventId: Int,
    @SerialName("contact_info")
    val contactInfo: List<ContactInfo>,
    @SerialName("event_photo")
    val eventPhoto: List<String>?,
    @SerialName("favorite_event")
    val favoriteEvent: Boolean,
    @SerialName("event_type_name")
    val eventTypeName: String,
    @SerialName("organizer_photo")
    val organizerPhoto: String?,
    @SerialName("organizer_id")
    val organizerId: Int,
    @SerialName("event_name")
    val eventName: String,
    @SerialName("organizer_username")
    val organizerUsername: String,
    @SerialName("event_address")
    val eventAddress: EventAddressDto?,
    @SerialName("start_time")
    val startTime: String?,
    @SerialName("event_duration")
    val eventDuration: String?,
    val description: String?,
    @SerialName("users_who_participants_of_event")
    val usersWhoParticipantsOfEvent: List<EventMembersDto>?,
    @SerialName("is_free")
    val isFree: Boolean,
    @SerialName("is_finished")
    val isFinished: Boolean?,
    @SerialName("is_participant")
    val isParticipant: Boolean,
    @SerialName("is_want_to_go")
    val isWantToGo: Boolean,
    @SerialName("is_invited")
    val isInvited: Boolean
)
