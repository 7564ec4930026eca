/*
 * Collects the view model's date range values into DataRangeCollector, suspending while
 * collecting.
 */
package com.valdarel.filter

suspend fun FilterFragment.observeDataRange() {
    this.filterViewModel.valuesRangeDate.collect(
        DataRangeCollector(this)
    )
}
