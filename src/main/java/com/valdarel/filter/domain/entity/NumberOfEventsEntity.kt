/*
 * Formats an event count as Russian text, with zero handled separately.
 */
package com.valdarel.filter.domain.entity

data class NumberOfEventsEntity(private val count: Int) {

    fun content(): String = when(count) {
        0 -> "Евентов не найдено"
        else -> "Показать $count евентов"
    }
}
