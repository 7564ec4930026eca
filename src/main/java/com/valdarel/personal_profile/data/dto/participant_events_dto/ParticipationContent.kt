/*
 * Holds one event a participant takes part in, decoded from JSON by kotlinx.serialization, which
 * maps the snake_case keys to these properties and the status to the domain EventStatus type.
 */
package com.valdarel.personal_profile.data.dto.participant_events_dto

import com.valdarel.personal_profile.domain.entity.EventStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding throws if any key is missing or null.
 * startTime stays an unparsed string.
 */
@Serializable
data class ParticipationContent(
    @SerialName("city")
    val city: String,
    @SerialName("event_name")
    val eventName: String,
    @SerialName("event_photo_url")
    val eventPhotoUrl: List<String>,
    @SerialName("event_status")
    val eventStatus: EventStatus,
    @SerialName("event_type_name")
    val eventTypeName: String,
    @SerialName("id")
    val id: Long,
    @SerialName("is_finished")
    val isFinished: Boolean,
    @SerialName("is_favorite")
    val isFavorite: Boolean,
    @SerialName("is_presence_of_alcohol")
    val isPresenceOfAlcohol: Boolean,
    @SerialName("start_time")
    val startTime: String
)
