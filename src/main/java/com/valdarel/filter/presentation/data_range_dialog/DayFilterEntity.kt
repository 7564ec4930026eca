/*
 * Holds one time-of-day option together with its mutable checked flag.
 */
package com.valdarel.filter.presentation.data_range_dialog

data class DayFilterEntity(val time: TimeOfDay, var checked: Boolean)
