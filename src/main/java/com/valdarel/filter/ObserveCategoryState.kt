/*
 * Collects the view model's category state into CategoryStateCollector, suspending while
 * collecting.
 */
package com.valdarel.filter

suspend fun FilterFragment.observeCategoryState() {
    filterViewModel.categoryState.collect(
        CategoryStateCollector(this)
    )
}
