/*
 * Drives the show-events button from the event-count state: progress sets its message and calls
 * isLoadingStart, while success and error call isLoadingStop and show the count content or the
 * error text.
 */
package com.valdarel.filter

import com.valdarel.filter.presentation.main.NumberEventsState
import kotlinx.coroutines.flow.FlowCollector

class NumberEventsCollector(
    private val fragment: FilterFragment
) : FlowCollector<NumberEventsState> {
    override suspend fun emit(value: NumberEventsState) {
        // Any state other than these three leaves the button as it is.
        if (value is NumberEventsState.Success) {
            fragment.binding.btShowEvents.isLoadingStop()
            fragment.binding.btShowEvents.text = value.data.content()
        } else if (value is NumberEventsState.Progress) {
            fragment.binding.btShowEvents.text = value.message
            fragment.binding.btShowEvents.isLoadingStart()
        } else if (value is NumberEventsState.Error) {
            fragment.binding.btShowEvents.isLoadingStop()
            fragment.binding.btShowEvents.text = value.error
        }
    }
}
