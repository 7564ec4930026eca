/*
 * Exposes the filter repository's state flow of event type lists wrapped in ResourceFilter; the
 * flow's value may be null.
 */
package com.valdarel.filter.domain.use_cases

import com.valdarel.filter.domain.FilterRepository
import com.valdarel.filter.domain.ResourceFilter
import com.valdarel.filter.domain.entity.EventTypeEntity
import kotlinx.coroutines.flow.StateFlow

class LoadTypeEventsUseCase(private val repository: FilterRepository) {
    operator fun invoke(): StateFlow<ResourceFilter<List<EventTypeEntity>>?> =
        repository.getTypesEvents()
}
