/*
 * Passes each successful category list from the flow to the fragment's view model through
 * setCategory; error results change nothing.
 */
package com.valdarel.filter

import com.valdarel.filter.domain.ResourceFilter
import com.valdarel.filter.domain.entity.EventTypeEntity
import kotlinx.coroutines.flow.FlowCollector

class AllCategoryCollector(
    private val fragment: FilterFragment
) : FlowCollector<ResourceFilter<List<EventTypeEntity>>> {
    override suspend fun emit(value: ResourceFilter<List<EventTypeEntity>>) {
        value.ifSuccess { allEventsTypes ->
            allEventsTypes?.let {
                fragment.filterViewModel.setCategory(allEventsTypes)
            }
        }
        // Errors are ignored here
        value.ifError {
        }
    }
}
