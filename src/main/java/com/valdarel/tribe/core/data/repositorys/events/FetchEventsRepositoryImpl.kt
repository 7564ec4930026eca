/*
 * Implements the repository by passing each call to FetchEventsRetrofit inside withContext on the
 * io dispatcher, so callers may suspend from any coroutine context. A null type list becomes an
 * empty list before any request.
 */
package com.valdarel.tribe.core.data.repositorys.events

import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.EventTypeCloudDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.FetchEventsRetrofit
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.AllEventsDto
import kotlinx.coroutines.withContext
import retrofit2.Response

class FetchEventsRepositoryImpl(
    private val fetchEventsRetrofit: FetchEventsRetrofit,
    private val dispatchers: ApplicationDispatchers,
):  FetchEventsRepository {
    /**
     * Defaults for page, size and coordinate come from the interface, because Kotlin overrides
     * inherit them. The raw Response is returned, so callers must check its status and body.
     */
    override suspend fun loadAllEvents(
        search: Map<String, String>,
        eventTypeId: List<Int>?,
        page: Int,
        size: Int,
        sortedType: String?,
        coordinate: Map<String, Double>
    ) = withContext(dispatchers.io){
        fetchEventsRetrofit.getAllEvents(
            eventTypeId = eventTypeId ?: emptyList(),
            params = search,
            size = size,
            page = page,
            sort = sortedType,
            coordinate = coordinate
        )
    }

    override suspend fun loadAllType() = withContext(dispatchers.io){
        fetchEventsRetrofit.getAllEventsType()
    }

    override suspend fun fetchAmountEvents(
        search: Map<String, String>,
        eventTypeId: List<Int>?,
    ): Int = withContext(dispatchers.io){
        // Only the quantity field of the count response is kept and returned as the Int result.
        fetchEventsRetrofit.getAmountEvents(
            eventTypeId = eventTypeId ?: emptyList(),
            params = search,
        ).quantity
    }
}
