/*
 * Suspends collecting valuesFilterEvents into a ValuesFilterCollector for the same fragment.
 */
package com.valdarel.filter

class ValuesFilterJob(
    private val fragment: FilterFragment
) {
    suspend fun run() {
        fragment.filterViewModel.valuesFilterEvents.collect(ValuesFilterCollector(fragment))
    }
}
