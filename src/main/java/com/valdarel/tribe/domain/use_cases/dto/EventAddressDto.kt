/*
 * Describes an event address for kotlinx.serialization, binding each snake_case key to a camelCase
 * property.
 */
package com.valdarel.tribe.domain.use_cases.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are nullable without defaults, so a key may hold null, but under default decoding
 * settings each key must still be present.
 */
@Serializable
data class EventAddressDto (
    @SerialName("building")
    val building: String?,
    @SerialName("city")
    val city: String?,
    @SerialName("district")
    val district: String?,
    @SerialName("event_latitude")
    val eventLatitude: Double?,
    @SerialName("event_longitude")
    val eventLongitude: Double?,
    @SerialName("floor")
    val floor: String?,
    @SerialName("house_number")
    val houseNumber: String?,
    @SerialName("region")
    val region: String?,
    @SerialName("street")
    val street: String?
)
