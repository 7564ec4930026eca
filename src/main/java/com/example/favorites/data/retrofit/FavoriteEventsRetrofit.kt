/*
 * Declares the Retrofit endpoints for a user's favorite events. One endpoint fetches the list for
 * a user id, and the other deletes one event from that list. Each sends the caller's token as
 * given in the Authorization header.
 */
package com.example.favorites.data.retrofit

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import com.example.favorites.data.dto.EventResponseItem
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

private const val USER_ID = "user_id"
private const val EVENT_ID = "event_id"
interface FavoriteEventsRetrofit {

    @GET("/api/v1/events/favorite/{user_id}")
    suspend fun getFavoriteEventList(
        @Path(USER_ID) userId: String, @Header("Authorization") token: String
    ): ApiResponse<List<EventResponseItem>, ApiError>

    @DELETE("/api/v1/events/favorite/{user_id}/{event_id}")
    suspend fun deleteFromFavorites(
        @Path(USER_ID) userId: String,
        @Path(EVENT_ID) eventId: Int,
        @Header("Authorization") token: String
    ) : ApiResponse<Unit, ApiError>
}
