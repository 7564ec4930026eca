/*
 * Refreshes the fragment's time-of-day buttons from each non-empty list of day filters; empty
 * lists leave the buttons unchanged.
 */
package com.valdarel.filter

import com.valdarel.filter.presentation.data_range_dialog.DayFilterEntity
import kotlinx.coroutines.flow.FlowCollector

class DayTimeCollector(
    private val fragment: FilterFragment
) : FlowCollector<List<DayFilterEntity>> {
    override suspend fun emit(value: List<DayFilterEntity>) {
        if (value.isNotEmpty()) {
            fragment.updateTimeOfDayButtons(value)
        }
    }
}
