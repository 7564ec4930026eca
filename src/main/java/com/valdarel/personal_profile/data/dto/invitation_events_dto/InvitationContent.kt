/*
 * Describes one invitation event as decoded from JSON by kotlinx.serialization, mapping each
 * snake_case key to a camelCase property and reusing the domain EventStatus type directly, while
 * startTime stays an unparsed string.
 */
package com.valdarel.personal_profile.data.dto.invitation_events_dto

import com.valdarel.personal_profile.domain.entity.EventStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of these keys is missing; eventPhotoUrl
 * expects a JSON array, even if empty.
 */
@Serializable
data class InvitationContent(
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
