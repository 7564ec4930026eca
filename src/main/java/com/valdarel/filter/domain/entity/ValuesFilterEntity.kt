/*
 * Holds one user's event filter as private mutable fields that are filled by setup methods from UI
 * values. It hands the values out in two forms: toMap builds a string map for query parameters,
 * and mapFromFilterEntity passes every field to a caller-supplied Mapper. Dates come in as
 * dd/MM/yyyy and are stored as yyyy-MM-dd, and the dates property turns them back for display.
 * Parts of day are stored as one comma-joined string, and timeOfDay parses that string back into
 * TimeOfDay values. A null field means that filter is unset.
 */
package com.valdarel.filter.domain.entity

import android.annotation.SuppressLint
import com.valdarel.filter.AddressFilter
import com.valdarel.filter.presentation.data_range_dialog.TimeOfDay
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Because this is a data class with var fields, equals and hashCode change whenever a setup method
 * runs, so an instance kept in a set or used as a map key can become unreachable after it is
 * changed.
 */
data class ValuesFilterEntity(
    /**
     * Тип эвента.
     */
    private var eventTypeId: List<Int>? = null,
    /**
     * Полный адррес + населенный пункт.
     * Тип: string
     */
    private var addressEvent: String? = null,
    /** Distance в метрах */
    private var distanceInMeters: String? = null,
    /**
     * Долгота
     * Тип: double
     */
    private var longitude: Double? = null,
    /**
     * Широта
     * Тип: double
     */
    private var latitude: Double? = null,
    /**
     * Дата начала
     */
    private var startDate: String? = null,
    /**
     * Дата конца
     */
    private var endDate: String? = null,
    /**
     * Минимум участников
     * Тип: number
     */
    private var numberOfParticipantsMin: Int? = null,
    /**
     * Максимум участников
     * Тип: number
     */
    private var numberOfParticipantsMax: Int? = null,
    /**
     * Временной интервал - “Утро-день-вечер-ночь”
     * Тип: String
     */
    private var partsOfDay: String? = null,
    /**
     * Минимальная продолжительность события.
     */
    private var durationEventInHoursMin: Int? = null,
    /**
     * Максимальная продолжительность события
     */
    private var durationEventInHoursMax: Int? = null,
    /**
     * Наличие алкоголя
     */
    private var isPresenceOfAlcohol: Boolean? = null,
    /**
     * Возможно ли посетить на Бесплатной инвайтке.
     */
    private var isFree: Boolean? = null,
    /**
     * Для всех ли? да/нет
     */
    private var isEighteenYearLimit: Boolean? = null,
    private var isFinished: Boolean? = null,
) {
    fun setupIsPresenceOfAlcohol(check: Boolean?) {
        isPresenceOfAlcohol = check
    }

    fun setupIsFree(check: Boolean?) {
        isFree = check
    }

    fun setupEighteenYearLimit(check: Boolean?) {
        isEighteenYearLimit = check
    }

    fun setupIsFinished(check: Boolean?) {
        isFinished = check
    }

    fun setupPartsOfDay(timeOfDay: String?) {
        partsOfDay = timeOfDay
    }


    /**
     * Expects at least two entries, the minimum first and the maximum second. With fewer entries
     * it throws IndexOutOfBoundsException, and any extra entries are ignored. toInt truncates
     * toward zero, so 2.7 becomes 2 and 0.9 becomes 0.
     */
    fun setupDurationEventInHours(listDurationEventInHours: List<Float>) {
        durationEventInHoursMin = listDurationEventInHours[0].toInt()
        durationEventInHoursMax = listDurationEventInHours[1].toInt()
    }

    /**
     * Follows the same rules as the duration setter: at least two entries, minimum first,
     * fractions truncated, so a slider pair of 3.0 and 15.6 stores 3 and 15.
     */
    fun setupNumberOfParticipants(listNumberOfParticipants: List<Float>) {
        numberOfParticipantsMin = listNumberOfParticipants[0].toInt()
        numberOfParticipantsMax = listNumberOfParticipants[1].toInt()
    }

    /**
     * This overload takes no arguments and clears both participant bounds, so toMap leaves both
     * keys out.
     */
    fun setupNumberOfParticipants() {
        numberOfParticipantsMin = null
        numberOfParticipantsMax = null
    }

    fun setupEventTypeId(list: List<Int>) {
        eventTypeId = list
    }

    /**
     * Both inputs must be dd/MM/yyyy. Input that fails to parse is stored as an empty string, and
     * toMap's isNotEmpty check then skips that date.
     */
    fun setupDates(startDate: String, endDate: String) {
        this.startDate = convertDate(startDate)
        this.endDate = convertDate(endDate)
    }

    /**
     * Converts the stored yyyy-MM-dd values back to dd/MM/yyyy. A slot that is unset or fails to
     * parse becomes an empty string.
     */
    val dates: Pair<String, String>
        get() = Pair(
            convertDateReverse(startDate ?: ""),
            convertDateReverse(endDate ?: "")
        )

    @SuppressLint("SimpleDateFormat")
    private fun convertDate(dateInput: String): String {
        return try {
            // New formatters are built on every call, so calls never share formatter state.
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
            // into the next month instead of failing.
            val formatterInput = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val formatterOut = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = formatterInput.parse(dateInput)
            formatterOut.format(date)
        } catch (ex: Exception) {
            Throwable(ex.message + "error convert format date")
            ""
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun convertDateReverse(dateInput: String?): String {
        return try {
            val formatterInput = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val formatterOut = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // A null input leaves date null. formatterOut.format then throws, and the catch
            // returns an empty string.
            val date = dateInput?.let { formatterInput.parse(it) }
            formatterOut.format(date)
        } catch (ex: Exception) {
            Throwable(ex.message + "error convert format date")
            ""
        }
    }

    /**
     * Lets callers build any target type from all sixteen filter fields while the fields stay
     * private. Every parameter defaults to null.
     */
    interface Mapper<T> {

        fun mapFromFilterEntity(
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
            isFinished: Boolean? = null
        ): T
    }

    /**
     * Adds only the fields that are not null, using the field names as keys. Event type ids and
     * the address are never added. The result is a read-only copy, so later setup calls do not
     * change it.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        distanceInMeters?.let { map["distanceInMeters"] = it.toString() }
        // Coordinates go through toMyString rather than toString. Double.toString switches to
        // exponent form for small magnitudes, such as 1.0E-4.
        longitude?.let { map["longitude"] = it.toMyString() }
        latitude?.let { map["latitude"] = it.toMyString() }
        if (startDate?.isNotEmpty() == true) map["startDate"] = "$startDate"
        if (endDate?.isNotEmpty() == true) map["endDate"] = "$endDate"
        numberOfParticipantsMin?.let { map["numberOfParticipantsMin"] = it.toString() }
        numberOfParticipantsMax?.let { map["numberOfParticipantsMax"] = it.toString() }
        partsOfDay?.let { map["partsOfDay"] = it.toString() }
        durationEventInHoursMin?.let { map["durationEventInHoursMin"] = it.toString() }
        durationEventInHoursMax?.let { map["durationEventInHoursMax"] = it.toString() }
        isPresenceOfAlcohol?.let { map["isPresenceOfAlcohol"] = it.toString() }
        isFree?.let { map["isFree"] = it.toString() }
        isEighteenYearLimit?.let { map["isEighteenYearLimit"] = it.toString() }
        isFinished?.let { map["isFinished"] = it.toString() }
        return map.toMap()
    }


    /**
     * Joins the whole part with the fractional digits and caps the result at 16 characters, so
     * 55.75 becomes "55" + ".75" = "55.75". The fraction is written without an exponent, so 55.0005
     * keeps its zeros.
     */
    fun Double.toMyString(): String = ((if (this < 0) "-" else "") + abs(this).toLong().toString() + (abs(this) % 1).toBigDecimal().toPlainString().drop(1)).take(16)


    /**
     * Passes every field by name, so reordering the Mapper parameters cannot swap values between
     * fields.
     */
    fun<T> mapFromFilterEntity(mapper: Mapper<T>): T {
        return mapper.mapFromFilterEntity(
            eventTypeId = eventTypeId,
            addressEvent = addressEvent,
            distanceInMeters = distanceInMeters,
            longitude = longitude,
            latitude = latitude,
            startDate = startDate,
            endDate = endDate,
            numberOfParticipantsMin = numberOfParticipantsMin,
            numberOfParticipantsMax = numberOfParticipantsMax,
            partsOfDay = partsOfDay,
            durationEventInHoursMin = durationEventInHoursMin,
            durationEventInHoursMax = durationEventInHoursMax,
            isPresenceOfAlcohol = isPresenceOfAlcohol,
            isFree = isFree,
            isEighteenYearLimit = isEighteenYearLimit,
            isFinished = isFinished
        )
    }


    fun typeId(): List<Int>? {
        return eventTypeId
    }

    /**
     * The radius is truncated to whole meters, so 1500.9 becomes "1500". A null radius clears the
     * distance. Each call overwrites all four location fields.
     */
    fun setupAddress(readAddress: AddressFilter) {
        longitude = readAddress.lonqitude()
        latitude = readAddress.latitude()
        distanceInMeters = readAddress.radius()?.toInt()?.toString()
        addressEvent = readAddress.name()
    }

    /**
     * Expects names joined by a comma and a space, as in "MORNING, NIGHT", which gives MORNING
     * then NIGHT. Order and duplicates are kept, and a null field gives an empty list.
     */
    fun timeOfDay(): List<TimeOfDay> {
        return partsOfDay?.split(", ")
            .orEmpty()
            .mapNotNull {
                when (it) {
                    "EVENING" -> TimeOfDay.EVENING
                    "AFTERNOON" -> TimeOfDay.AFTERNOON
                    "NIGHT" -> TimeOfDay.NIGHT
                    "MORNING" -> TimeOfDay.MORNING
                    else -> {
                        // Returns from the lambda only, so an unknown token or one with different
                        // spacing is dropped while the remaining tokens are still mapped.
                        return@mapNotNull null
                    }
                }
            }
    }
}
