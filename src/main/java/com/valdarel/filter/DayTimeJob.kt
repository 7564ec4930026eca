/*
 * Suspends collecting listOfDayTime into a DayTimeCollector for the same fragment.
 */
package com.valdarel.filter

class DayTimeJob(
    private val fragment: FilterFragment
) {
    suspend fun run() {
        fragment.filterViewModel.listOfDayTime.collect(DayTimeCollector(fragment))
    }
}
