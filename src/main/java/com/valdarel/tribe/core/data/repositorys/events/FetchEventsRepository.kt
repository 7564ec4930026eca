/*
 * Declares the suspend contract for loading one page of events, the list of event types, and the
 * count of events matching the same search and type filters.
 */
package com.valdarel.tribe.core.data.repositorys.events

import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.EventTypeCloudDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.AllEventsDto
import retrofit2.Response

interface FetchEventsRepository {
    suspend fun loadAllEvents(
        search: Map<String,String>,
        eventTypeId: List<Int>?,
        page: Int = FIRST_PAGE,
        size: Int = LIST_SIZE,
        sortedType: String?,
        coordinate: Map<String, Double> = emptyMap()
    ): Response<AllEventsDto>

    suspend fun loadAllType(): List<EventTypeCloudDto>

    /**
     * Takes the same search and type filters as loadAllEvents but no paging, sort or coordinates,
     * and returns only a number.
     */
    suspend fun fetchAmountEvents(
        search: Map<String,String>,
        eventTypeId: List<Int>?,
    ): Int

    companion object{
        /**
         * Pages are zero-based, so the default request asks for the first 10 events.
         */
        private const val FIRST_PAGE: Int = 0
        private const val LIST_SIZE: Int = 10
    }
}
