/*
 * Immutable event address: text parts of the location plus latitude and longitude as doubles.
 */
package com.example.feed.domain.entity

data class EventAddressEntity(
    val building: String,
    val city: String,
    val district: String,
    val eventLatitude: Double,
    val eventLongitude: Double,
    val floor: String,
    val houseNumber: String,
    val region: String,
    val street: String
)
