/*
 * Suspends collecting numberOfEvents into a NumberEventsCollector for the same fragment.
 */
package com.valdarel.filter

class NumberEventsJob(
    private val fragment: FilterFragment
) {
    suspend fun run() {
        fragment.filterViewModel.numberOfEvents.collect(NumberEventsCollector(fragment))
    }
}
