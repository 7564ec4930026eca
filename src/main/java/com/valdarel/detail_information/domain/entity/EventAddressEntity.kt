/*
 * Holds an event's location; every field is nullable, so any part, coordinates included, may be
 * absent.
 */
package com.valdarel.detail_information.domain.entity

data class EventAddressEntity(
    val building: String?,
    val city: String?,
    val district: String?,
    val eventLatitude: Double?,
    val eventLongitude: Double?,
    val floor: String?,
    val houseNumber: String?,
    val region: String?,
    val street: String?
)
