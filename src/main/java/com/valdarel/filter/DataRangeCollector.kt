/*
 * Reacts to date-range state: success passes the pair's first and second values to the fragment's
 * dateRange, error blanks the time range text, and any other state only logs.
 */
package com.valdarel.filter

import android.util.Log
import com.valdarel.filter.presentation.data_range_dialog.DataRangeState
import kotlinx.coroutines.flow.FlowCollector

class DataRangeCollector(
    private val fragment: FilterFragment
) : FlowCollector<DataRangeState> {
    override suspend fun emit(value: DataRangeState) {
        if (value is DataRangeState.Success) {
            fragment.dateRange(value.data.first, value.data.second)
        } else if (value is DataRangeState.Error) {
            fragment.binding.timeRangeText.text = ""
        } else {
            Log.d("Test", "Clear Error")
        }
    }
}
