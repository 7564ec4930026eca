/*
 * Carries an event's location as a kotlinx.serialization data class, mapping snake_case JSON keys
 * such as house_number onto camelCase properties.
 */
package com.example.favorites.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default value, so null stands for any unknown address part
 * or coordinate.
 */
@Serializable
data class EventAddress(
    val building: String?,
    val city: String?,
    val district: String?,
    @SerialName("event_latitude") val eventLatitude: Float?,
    @SerialName("event_longitude") val eventLongitude: Float?,
    val floor: String?,
    @SerialName("house_number") val houseNumber: String?,
    val region: String?,
    val street: String?
)
