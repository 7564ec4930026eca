/*
 * Immutable value for one event: the first eight fields must be passed, and every later one
 * defaults to false or zero.
 */
package com.valdarel.personal_profile.domain.entity

/**
 * Only eventPhotoUrl may be null; the generated equals and copy cover all nineteen fields.
 */
data class EventEntity(
    val id: Long,
    val eventPhotoUrl: String?,
    val eventTypeName: String,
    val eventName: String,
    val city: String,
    val startTime: String,
    val eventStatus: EventStatus,
    val isFinished: Boolean,
    val iWillGo: Boolean = false,
    val isWantToGo: Int = 0,
    val myEvent: Boolean = false,
    val isFavourite: Boolean = false,
    val isAlcohol: Boolean = false,
    val invitedEvents: Boolean = false,
    val inviteLoading: Boolean = false,
    val isDeleted: Boolean = false,
    val eventTypeId: Int = 0,
    val isPromoter: Boolean = false,
    val isCashier: Boolean = false
)
