/*
 * Suspends collecting listAllCategory into an AllCategoryCollector for the same fragment.
 */
package com.valdarel.filter

class AllCategoryJob(
    private val fragment: FilterFragment
) {
    suspend fun run() {
        fragment.filterViewModel.listAllCategory.collect(AllCategoryCollector(fragment))
    }
}
