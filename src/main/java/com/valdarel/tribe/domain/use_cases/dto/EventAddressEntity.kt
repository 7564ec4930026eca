/*
 * Holds an event address with every field non-null; only latitude and longitude are var, so the
 * coordinates can change after construction.
 */
package com.valdarel.tribe.domain.use_cases.dto

data class EventAddressEntity(
    val building: String,
    val city: String,
    val district: String,
    var eventLatitude: Double,
    var eventLongitude: Double,
    val floor: String,
    val houseNumber: String,
    val region: String,
    val street: String
)
