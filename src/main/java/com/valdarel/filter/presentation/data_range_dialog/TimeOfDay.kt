/*
 * Four time-of-day periods, declared in order night, afternoon, morning, evening.
 */
package com.valdarel.filter.presentation.data_range_dialog

enum class TimeOfDay {
    NIGHT, AFTERNOON, MORNING, EVENING
}
