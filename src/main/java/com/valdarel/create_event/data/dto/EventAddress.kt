package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Address of a created or edited event, as set on the map screen. Only street accepts JSON null.
 */
@Serializable
data class EventAddress(
    val address: String,
    val city: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    @SerialName("postal_code")
    val postalCode: String,
    val state: String,
    val region: String,
    val street: String?
)
