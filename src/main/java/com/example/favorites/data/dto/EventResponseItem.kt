/*
 * Holds one event record decoded from JSON by kotlinx.serialization, with each snake_case key
 * mapped onto a Kotlin property.
 */
package com.example.favorites.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under the default Json settings every key must be present; only
 * the address, name and start time may be JSON null.
 */
@Serializable
data class EventResponseItem(
    @SerialName("event_address")
    val eventAddress: EventAddress?,
    @SerialName("event_id")
    val eventId: Int,
    @SerialName("event_name")
    val eventName: String?,
    @SerialName("event_type_name")
    val eventTypeName: String,
    @SerialName("event_photo")
    val eventPhoto: List<String>,
    @SerialName("is_finished")
    val isFinished: Boolean,
    @SerialName("start_time")
    val startTime: String?,
    @SerialName("is_deleted")
    val isDeleted: Boolean,
    @SerialName("is_presence_of_alcohol")
    val isPresenceOfAlcohol: Boolean
)
