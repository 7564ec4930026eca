/*
 * Suspends collecting checkedCategoryList into a CheckedCategoryCollector for the same fragment.
 */
package com.valdarel.filter

class CheckedCategoryJob(
    private val fragment: FilterFragment
) {
    suspend fun run() {
        fragment.filterViewModel.checkedCategoryList.collect(CheckedCategoryCollector(fragment))
    }
}
