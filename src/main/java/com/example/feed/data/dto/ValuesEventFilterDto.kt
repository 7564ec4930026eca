/*
 * Holds optional event-search criteria that kotlinx.serialization reads from and writes to JSON
 * keys matching the property names. mapFromFilterDTO hands every field to a caller-supplied
 * Mapper, which builds whatever target type T it needs.
 */
package com.example.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings each key must be present in the
 * input, though its value may be null.
 */
@Serializable
data class ValuesEventFilterDto(
    @SerialName("eventTypeId")
    val eventTypeId: List<Int>?,
    @SerialName("distanceInMeters")
    val distanceInMeters: Double?,
    @SerialName("longitude")
    val longitude: Double?,
    @SerialName("latitude")
    val latitude: Double?,
    @SerialName("startDate")
    val startDate: String?,
    @SerialName("endDate")
    val endDate: String?,
    @SerialName("numberOfParticipantsMin")
    val numberOfParticipantsMin: Int?,
    @SerialName("numberOfParticipantsMax")
    val numberOfParticipantsMax: Int?,
    @SerialName("partsOfDay")
    val partsOfDay: String?,
    @SerialName("durationEventInHoursMin")
    val durationEventInHoursMin: Int?,
    @SerialName("durationEventInHoursMax")
    val durationEventInHoursMax: Int?,
    @SerialName("isPresenceOfAlcohol")
    val isPresenceOfAlcohol: Boolean?,
    @SerialName("isFree")
    val isFree: Boolean?,
    @SerialName("isEighteenYearLimit")
    val isEighteenYearLimit: Boolean?,
) {

    interface Mapper<T> {
        /**
         * Every parameter defaults to null, so an implementation can also be called directly with
         * only the criteria it cares about.
         */
        fun mapFromFilterDTO(
            eventTypeId: List<Int>? = null,
            distanceInMeters: Double? = null,
            longitude: Double? = null,
            latitude: Double? = null,
            startDate: String? = null,
            endDate: String? = null,
            numberOfParticipantsMin: Int? = null,
            numberOfParticipantsMax: Int? = null,
            partsOfDay: String? = null,
            durationEventInHoursMin: Int? = null,
            durationEventInHoursMax: Int? = null,
            isPresenceOfAlcohol: Boolean? = null,
            isFree: Boolean? = null,
            isEighteenYearLimit: Boolean? = null,
        ): T
    }
    fun <T> mapFromFilterDTO(mapper: Mapper<T>): T {
        // Arguments go in positionally, in declaration order. Many share a type, such as longitude
        // and latitude (Double) or startDate and endDate (String), so reordering Mapper's
        // parameters would silently swap values.
        return mapper.mapFromFilterDTO(
            eventTypeId,
            distanceInMeters,
            longitude,
            latitude,
            startDate,
            endDate,
            numberOfParticipantsMin,
            numberOfParticipantsMax,
            partsOfDay,
            durationEventInHoursMin,
            durationEventInHoursMax,
            isPresenceOfAlcohol,
            isFree,
            isEighteenYearLimit,
        )
    }
}
