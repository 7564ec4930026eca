/*
 * Retrofit endpoints for searching events and toggling favorites; search calls return AllEventsDto
 * directly, while favorite calls wrap their empty result in ApiResponse with ApiError.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MapService {

    /**
     * Each id in eventTypeId becomes its own repeated eventTypeId query parameter; params adds
     * further free-form filters.
     */
    @GET("/api/v1/events/search")
    suspend fun getEvents(
        @Query("eventTypeId") eventTypeId: List<Int>,
        @QueryMap params: Map<String, String>
    ): AllEventsDto


    /**
     * Same search with explicit paging through the size and page query values.
     */
    @GET("/api/v1/events/search")
    suspend fun getEventsBySize(
        @Query("eventTypeId") eventTypeId: List<Int>,
        @QueryMap params: Map<String, String>,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): AllEventsDto

    @POST("/api/v1/events/favorite")
    suspend fun addToFavorite(
        @Body favoriteBody: FavoriteBodyDto
    ): ApiResponse<Unit, ApiError>

    @DELETE("/api/v1/events/favorite/{user_id}/{event_id}")
    suspend fun removeFromFavorite(
        @Path("user_id") user_id: Int,
        @Path("event_id") event_id: Int
    ): ApiResponse<Unit, ApiError>

}
