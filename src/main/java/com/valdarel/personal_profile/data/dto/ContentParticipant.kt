/*
 * Holds one event record decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * snake_case keys such as event_photo_url onto Kotlin properties.
 */
package com.valdarel.personal_profile.data.dto

import com.valdarel.personal_profile.domain.entity.EventStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent, and event_status must match
 * an EventStatus value.
 */
@Serializable
data class ContentParticipant(
    val city: String,
    @SerialName("event_name")
    val eventName: String,
    @SerialName("event_photo_url")
    val eventPhotoUrl: List<String>,
    @SerialName("event_status")
    val eventStatus: EventStatus,
    @SerialName("event_type_name")
    val eventTypeName: String,
    val id: Int,
    @SerialName("is_finished")
    val isFinished: Boolean,
    @SerialName("is_in_favourite")
    val isInFavourite: Boolean,
    @SerialName("is_presence_of_alcohol")
    val isPresenceOfAlcohol: Boolean,
    @SerialName("start_time")
    val startTime: String
)
