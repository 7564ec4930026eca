/*
 * Holds one address record decoded from JSON with kotlinx.serialization, where snake_case keys are
 * bound to camelCase properties through SerialName. Callers never read the fields one by one: they
 * pass a Mapper to map, which hands it every field and returns whatever type that mapper builds.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All twenty properties are non-null Strings with no defaults, so by default decoding throws if
 * any key is missing or null; lat and lon also arrive as text.
 */
@Serializable
data class AddressDto(
    val area: String,
    @SerialName("area_fias_id")
    val areaFiasId: String,
    @SerialName("area_type")
    val areaType: String,
    val block: String,
    @SerialName("block_type")
    val blockType: String,
    val city: String,
    @SerialName("city_fias_id")
    val cityFiasId: String,
    @SerialName("city_type")
    val cityType: String,
    val house: String,
    val lat: String,
    val lon: String,
    val region: String,
    @SerialName("region_fias_id")
    val regionFiasId: String,
    @SerialName("region_type")
    val regionType: String,
    val settlement: String,
    @SerialName("settlement_fias_id")
    val settlementFiasId: String,
    @SerialName("settlement_type")
    val settlementType: String,
    val street: String,
    @SerialName("street_fias_id")
    val streetFiasId: String,
    @SerialName("street_type")
    val streetType: String,
) {
    /**
     * The result type T comes from the mapper alone, so the DTO needs no knowledge of the types it
     * is turned into.
     */
    fun <T> map(mapper: Mapper<T>): T {
        // Arguments are passed by position; since every parameter is a String, a swapped pair
        // would still compile, so the order must match Mapper.map exactly.
        return mapper.map(
            area,
            areaFiasId,
            areaType,
            block,
            blockType,
            city,
            cityFiasId,
            cityType,
            house,
            lat,
            lon,
            region,
            regionFiasId,
            regionType,
            settlement,
            settlementFiasId,
            settlementType,
            street,
            streetFiasId,
            streetType
        )
    }

    interface Mapper<T> {
        /**
         * Receives the fields in the same order as the class declares them.
         */
        fun map(
            area: String,
            areaFiasId: String,
            areaType: String,
            block: String,
            blockType: String,
            city: String,
            cityFiasId: String,
            cityType: String,
            house: String,
            lat: String,
            lon: String,
            region: String,
            regionFiasId: String,
            regionType: String,
            settlement: String,
            settlementFiasId: String,
            settlementType: String,
            street: String,
            streetFiasId: String,
            streetType: String,
        ): T
    }
}
