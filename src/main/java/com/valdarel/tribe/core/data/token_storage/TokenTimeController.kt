/*
 * Measures the time from the current local date-time to a given one; an optional factory can
 * replace the system clock.
 */
package com.valdarel.tribe.core.data.token_storage

import java.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

class TokenTimeController constructor(
    private val timeNowFactory: (() -> LocalDateTime)? = null,
) {
    /**
     * Without a factory, the time is the system clock read in the current default time zone.
     */
    private fun getTimeNow(): LocalDateTime = timeNowFactory?.invoke()
        ?: Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault())

    fun getTimeNowString(): String = getTimeNow().toString()

    /**
     * The string must be in ISO form, as getTimeNowString produces; other text makes parse throw.
     */
    fun durationAfterDate(time: String): Duration = durationAfterDate(LocalDateTime.parse(time))

    /**
     * The result is positive for a future time and negative for a past one: with now at 10:00, a
     * time of 10:30 gives PT30M and 09:50 gives PT-10M.
     */
    fun durationAfterDate(time: LocalDateTime): Duration = Duration.between(
        /* startInclusive = */ getTimeNow().toJavaLocalDateTime(),
        /* endExclusive = */ time.toJavaLocalDateTime()
    )
}
