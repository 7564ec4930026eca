/*
 * Holds an event search filter as a serializable value object and converts it in two ways: toMap
 * flattens the set filters into text entries, and mapFromFilterDTO hands every field to a
 * caller-supplied Mapper that builds any target type. createDefault gives the starting state with
 * no filter set. Coordinates in toMap go through the local toMyString formatter rather than
 * Double.toString.
 */
package com.valdarel.tribe.core.data.filter_storage.dto

import java.math.BigDecimal
import kotlin.math.abs
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization includes constructor properties whatever their visibility, so the private
 * addressEvent is serialized along with the others.
 */
@Serializable
data class ValueFilterDTO(
    val eventTypeId: List<Int>?,
    private var addressEvent: String?,
    val distanceInMeters: String?,
    val longitude: Double?,
    val latitude: Double?,
    val startDate: String?,
    val endDate: String?,
    val numberOfParticipantsMin: Int?,
    val numberOfParticipantsMax: Int?,
    val partsOfDay: String?,
    val durationEventInHoursMin: Int?,
    val durationEventInHoursMax: Int?,
    val isPresenceOfAlcohol: Boolean?,
    val isFree: Boolean?,
    val isEighteenYearLimit: Boolean?,
    val isFinished: Boolean?,
) {
    /**
     * The first argument is the caller's typesId, not the stored eventTypeId, so the mapper gets
     * whatever type list the caller passes.
     */
    fun <T> mapFromFilterDTO(mapper: Mapper<T>, typesId: List<Int>) = mapper.mapFromFilterDTO(
        typesId,
        addressEvent,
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
        isFinished,
    )

    companion object {
        // eventTypeId starts as an empty list while every other field is null, so toMap on this
        // default returns an empty map.
        fun createDefault() = ValueFilterDTO(
            eventTypeId = listOf(),
            addressEvent = null,
            distanceInMeters = null,
            longitude = null,
            latitude =  null,
            startDate = null,
            endDate = null,
            numberOfParticipantsMin = null,
            numberOfParticipantsMax = null,
            partsOfDay = null,
            durationEventInHoursMin = null,
            durationEventInHoursMax = null,
            isPresenceOfAlcohol = null,
            isFree = null,
            isEighteenYearLimit = null,
            isFinished = null,
        )
    }

    /**
     * Only non-null filters become entries, each value written as text. eventTypeId and
     * addressEvent are never included.
     */
    fun toMap(): Map<String, String> {
        return buildMap {
            distanceInMeters?.let { put("distanceInMeters", it) }
            longitude?.let { put("longitude", it.toMyString()) }
            latitude?.let { put("latitude", it.toMyString()) }
            startDate?.let { put("startDate", it) }
            endDate?.let { put("endDate", it) }
            numberOfParticipantsMin?.let { put("numberOfParticipantsMin", it.toString()) }
            numberOfParticipantsMax?.let { put("numberOfParticipantsMax", it.toString()) }
            partsOfDay?.let { put("partsOfDay", it) }
            durationEventInHoursMin?.let { put("durationEventInHoursMin", it.toString()) }
            durationEventInHoursMax?.let { put("durationEventInHoursMax", it.toString()) }
            isPresenceOfAlcohol?.let { put("isPresenceOfAlcohol", it.toString()) }
            isFree?.let { put("isFree", it.toString()) }
            isEighteenYearLimit?.let { put("isEighteenYearLimit", it.toString()) }
            isFinished?.let { put("isFinished", it.toString()) }
        }
    }

    /**
     * Every parameter defaults to null, so an implementation can also be called with named
     * arguments for only some fields.
     */
    interface Mapper<T> {
        fun mapFromFilterDTO(
            eventTypeId: List<Int>? = null,
            addressEvent: String? = null,
            distanceInMeters: String? = null,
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
            isFinished: Boolean? = null,
        ): T
    }

    /**
     * As a member extension, it can only be called inside ValueFilterDTO.
     */
    fun Double.toMyString(): String {
        val integerPart = this.toLong()
        // abs makes the fraction positive, so the sign comes only from integerPart or from the
        // sign check below.
        val fractionalPart = abs(this % 1)

        // BigDecimal prints without exponent notation: 1.0E-7 becomes "0.00000010", and drop(1)
        // keeps ".00000010".
        val fixedLengthFractionalPart: String = BigDecimal(fractionalPart.toString()).toPlainString().drop(1)
        // toLong of a value such as -0.5 gives 0, which has no minus sign, so it is added here:
        // -0.5 gives "-0.5", while -12.25 keeps the sign of -12 and gives "-12.25".
        val sign: String = if (this < 0 && integerPart == 0L) "-" else ""
        val result: String = sign + integerPart.toString() + fixedLengthFractionalPart
        return result.take(16) // Возвращаем первые 16 символов
    }
}
