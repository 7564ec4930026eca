/*
 * Pushes non-empty category lists into the fragment's category adapter.
 */
package com.valdarel.filter

import com.valdarel.filter.domain.entity.EventTypeEntity
import kotlinx.coroutines.flow.FlowCollector

class CategoryCollector(
    private val fragment: FilterFragment
) : FlowCollector<List<EventTypeEntity>> {
    override suspend fun emit(value: List<EventTypeEntity>) {
        // Empty emissions are ignored, leaving the adapter's current list in place.
        if (value.isNotEmpty()) {
            fragment.categoryAdapter.submitList(value)
        }
    }
}
