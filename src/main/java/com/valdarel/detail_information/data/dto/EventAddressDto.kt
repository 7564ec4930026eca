/*
 * Models an event's address as JSON data, including latitude and longitude coordinates.
 */
package com.valdarel.detail_information.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null is accepted for any part of the address.
 */
@Serializable
data class EventAddressDto(
    val building: String?,
    val city: String?,
    val district: String?,
    @SerialName("event_latitude")
    val eventLatitude: Double?,
    @SerialName("event_longitude")
    val eventLongitude: Double?,
    val floor: String?,
    @SerialName("house_number")
    val houseNumber: String?,
    val region: String?,
    val street: String?
)
