/*
 * Copies the checked category ids into the fragment's filter values; a non-empty list also
 * triggers updateValuesFilter, while an empty one only clears the ids.
 */
package com.valdarel.filter

import kotlinx.coroutines.flow.FlowCollector

class CheckedCategoryCollector(
    private val fragment: FilterFragment
) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        if (value.isNotEmpty()) {
            fragment.valuesFilterEntity.setupEventTypeId(value)
            fragment.updateValuesFilter()
        } else {
            fragment.valuesFilterEntity.setupEventTypeId(emptyList())
        }

    }
}
