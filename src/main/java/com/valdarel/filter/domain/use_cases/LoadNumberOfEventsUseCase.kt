/*
 * Forwards the search map and the optional event type ids to the filter repository and returns its
 * state flow of event counts, whose value may be null.
 */
package com.valdarel.filter.domain.use_cases

import com.valdarel.filter.domain.FilterRepository
import com.valdarel.filter.domain.ResourceFilter
import com.valdarel.filter.domain.entity.NumberOfEventsEntity
import kotlinx.coroutines.flow.StateFlow

class LoadNumberOfEventsUseCase(private val repository: FilterRepository) {
    suspend operator fun invoke(
        search: Map<String, String>,
        eventTypeId: List<Int>?
    ): StateFlow<ResourceFilter<NumberOfEventsEntity>?> =
        repository.getNumberOfEvents(search, eventTypeId)
}
