/*
 * Holds one address as levels from region through area, city, settlement and street down to house
 * and block, every level but house with a type string, most with a FiasId, plus lat and lon; no
 * field is nullable.
 */
package com.valdarel.tribe.core.data.entities

data class AddressEntity(
    val area: String,
    val areaFiasId: String,
    val areaType: String,
    val block: String,
    val blockType: String,
    val city: String,
    val cityFiasId: String,
    val cityType: String,
    val house: String,
    val lat: Double,
    val lon: Double,
    val region: String,
    val regionFiasId: String,
    val regionType: String,
    val settlement: String,
    val settlementFiasId: String,
    val settlementType: String,
    val street: String,
    val streetFiasId: String,
    val streetType: String
)
