/*
 * Declares Retrofit suspend calls for a paged event search, the event type list, and a result
 * count for the same eventTypeId and params filters.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events

import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.AllEventsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FetchEventsRetrofit {

    /**
     * Each eventTypeId entry becomes its own repeated query parameter, each map entry adds one
     * parameter, and a null sort is left out of the URL.
     */
    @GET("/api/v1/events/search")
    suspend fun getAllEvents(
        @Query("eventTypeId") eventTypeId: List<Int>,
        @QueryMap params: Map<String, String>,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
        @QueryMap coordinate: Map<String, Double>
    ): Response<AllEventsDto>

    @GET("/api/v1/event/type/info")
    suspend fun getAllEventsType(): List<EventTypeCloudDto>

    @GET("/api/v1/events/search/quantity")
    suspend fun getAmountEvents(
        @Query("eventTypeId") eventTypeId: List<Int>,
        @QueryMap params: Map<String, String>,
    ): EventQuantity
}
