/*
 * Declares the event filter's data source: the event types, the number of events matching search
 * parameters and type ids, and the saved filter values. Each is read as a StateFlow of a nullable
 * ResourceFilter; two setters store the chosen categories and the filter values.
 */
package com.valdarel.filter.domain

import com.valdarel.filter.domain.entity.EventTypeEntity
import com.valdarel.filter.domain.entity.NumberOfEventsEntity
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import kotlinx.coroutines.flow.StateFlow

interface FilterRepository {

    fun getTypesEvents(): StateFlow<ResourceFilter<List<EventTypeEntity>>?>

    /**
     * Unlike the other getters this suspends, so it must be called from a coroutine.
     */
    suspend fun getNumberOfEvents(
        search: Map<String, String>,
        eventTypeId: List<Int>?,
    ): StateFlow<ResourceFilter<NumberOfEventsEntity>?>

    fun loadValuesFilter(): StateFlow<ResourceFilter<ValuesFilterEntity>?>
    fun saveChoiceCategory(choiceCategoryId: List<Int>)
    fun saveValuesFilter(valuesFilterEntity: ValuesFilterEntity)
}
