/*
 * Holds one event decoded from JSON with kotlinx.serialization, where SerialName maps each
 * snake_case key to its Kotlin property.
 */
package com.valdarel.personal_profile.data.dto

import com.valdarel.personal_profile.domain.entity.EventStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any of these keys is missing from the
 * JSON.
 */
@Serializable
data class EventDto(
    val id: Int,
    @SerialName("event_photo_url")
    val eventPhotoUrl: List<String>,
    @SerialName("event_name")
    val eventName: String,
    @SerialName("event_type_name")
    val eventTypeName: String,
    val city: String,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("event_status")
    val eventStatus: EventStatus,
    @SerialName("is_finished")
    val isFinished: Boolean,
)
