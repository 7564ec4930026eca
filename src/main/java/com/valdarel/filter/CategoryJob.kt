/*
 * Suspends collecting listOfCategory into a CategoryCollector for the same fragment.
 */
package com.valdarel.filter

class CategoryJob(
    private val fragment: FilterFragment
) {
    suspend fun run() {
        fragment.filterViewModel.listOfCategory.collect(CategoryCollector(fragment))
    }
}
