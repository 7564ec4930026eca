/*
 * Keeps the filter screen's state: event types come from category storage, saved filter values
 * from filter storage, and event counts from the events repository. Each load method publishes a
 * success or error ResourceFilter into its own state flow and returns a read-only view of it, so
 * repeated calls update the same flow. getTypesEvents fills a cached list of event-type DTOs that
 * saveValuesFilter and saveChoiceCategory later edit in place, so it needs to run before them.
 * With an empty cache, saveValuesFilter changes nothing and saveChoiceCategory saves an empty
 * list.
 */
package com.valdarel.filter.data

import com.valdarel.filter.data.dto.EventTypeFilterDTO
import com.valdarel.filter.domain.FilterRepository
import com.valdarel.filter.domain.ResourceFilter
import com.valdarel.filter.domain.entity.EventTypeEntity
import com.valdarel.filter.domain.entity.NumberOfEventsEntity
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.filter_storage.ValueFilterStorage
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FilterRepositoryImpl(
    private val mapper: Mapper,
    private val valueFilterStorage: ValueFilterStorage,
    private val typesCategoryStorage: TypeEventStorage,
    private val mapperStorageDtoToTypeEventFilter: MapperStorageDtoToTypeEventFilter,
    private val mapperTypeEventFilterDtoToTypeStorage: MapperTypeEventFilterDtoToTypeStorage,
    private val fetchEventsRepository: FetchEventsRepository
) : FilterRepository {

    /**
     * Each flow starts at null, meaning nothing has been loaded yet; after a load it holds the
     * latest success or error.
     */
    private val eventTypesEntity: MutableStateFlow<ResourceFilter<List<EventTypeEntity>>?> =
        MutableStateFlow(null)
    private val numberOfEventsEntity: MutableStateFlow<ResourceFilter<NumberOfEventsEntity>?> =
        MutableStateFlow(null)
    private val valuesFilterEntity: MutableStateFlow<ResourceFilter<ValuesFilterEntity>?> =
        MutableStateFlow(null)

    override fun getTypesEvents(): StateFlow<ResourceFilter<List<EventTypeEntity>>?> {
        try {
            // The mapped DTOs are cached here so that later selection changes edit this list
            // instead of re-reading storage.
            typesEventTypeFilterDTO = typesCategoryStorage
                .read()
                .map { eventTypeDto -> eventTypeDto.map(mapperStorageDtoToTypeEventFilter) }
            eventTypesEntity.value =
                ResourceFilter.success(mapper.mapTypesEventDTOToEntity(typesEventTypeFilterDTO))
        } catch (e: Exception) {
            // Only the message is kept, so the original exception's type and stack trace are lost.
            eventTypesEntity.value = ResourceFilter.error(Throwable(e.message))
        }
        return eventTypesEntity.asStateFlow()
    }

    override suspend fun getNumberOfEvents(
        search: Map<String, String>,
        eventTypeId: List<Int>?
    ): StateFlow<ResourceFilter<NumberOfEventsEntity>?> {
        try {

            val result = fetchEventsRepository.fetchAmountEvents(search, eventTypeId)
            numberOfEventsEntity.value = ResourceFilter.success(NumberOfEventsEntity(result))

        } catch (e: Exception) {
            numberOfEventsEntity.value = ResourceFilter.error(Throwable(e.message))
        }
        return numberOfEventsEntity.asStateFlow()
    }

    /**
     * Cache filled by getTypesEvents; the type_checked flags of its items are changed in place by
     * the save methods.
     */
    private var typesEventTypeFilterDTO: List<EventTypeFilterDTO> = emptyList()

    override fun saveValuesFilter(valuesFilterEntity: ValuesFilterEntity) {
        try {
            saveValueFilterToStorage(valuesFilterEntity)
        } catch (e: Exception) {
            // Storage failures are ignored
        }
        // This only sets flags to true and never clears them: with cached ids 1, 2 and 3, id 1
        // already checked, and a selection of [2], both 1 and 2 end up checked. The flags are not
        // written to storage here.
        valuesFilterEntity.typeId()?.let { selectedTypeIds ->
            typesEventTypeFilterDTO.forEach { eventTypeFilterDTO ->
                if (selectedTypeIds.contains(eventTypeFilterDTO.id)) {
                    eventTypeFilterDTO.type_checked = true
                }
            }
        }
    }


    private fun saveValueFilterToStorage(valuesFilterEntity: ValuesFilterEntity) {
        valueFilterStorage.saveValueFilterToStorage(valuesFilterEntity.mapFromFilterEntity(mapper))

    }


    override fun loadValuesFilter(): StateFlow<ResourceFilter<ValuesFilterEntity>?> {
        try {

            // Checked ids are read from storage, not from the cache, so cache edits not yet saved
            // through saveChoiceCategory do not appear here; entries without an id are dropped.
            var checked: List<Int> =
                typesCategoryStorage.read().filter { it.checked }.mapNotNull { it.id }

            valuesFilterEntity.value = ResourceFilter.success(
                valueFilterStorage.readValueFilterDTO()
                    .mapFromFilterDTO(mapper, checked)
            )


        } catch (e: Exception) {

            valuesFilterEntity.value = ResourceFilter.error(Throwable(e.message))
        }

        return valuesFilterEntity.asStateFlow()
    }

    override fun saveChoiceCategory(choiceCategoryId: List<Int>) {
        // Every cached flag is replaced by membership: cached ids 1, 2, 3 with a choice of [2]
        // give 2 checked and 1 and 3 unchecked, and then the whole list is saved. Storage errors
        // are not caught here and reach the caller.
        typesEventTypeFilterDTO.forEach { eventTypeFilterDTO ->
            eventTypeFilterDTO.type_checked = (choiceCategoryId.contains(eventTypeFilterDTO.id))
        }

        val result =
            typesEventTypeFilterDTO.map { it.map(mapperTypeEventFilterDtoToTypeStorage) }

        typesCategoryStorage.save(result)

    }


}
