/*
 * Declares the feed's favorite toggles. POST adds an event described by the body DTO, and DELETE
 * removes one by user and event id. Both send the token in the Authorization header and return
 * Unit inside ApiResponse.
 */
package com.example.feed.data

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import com.example.feed.data.dto.FavoriteBodyDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedService {
    @POST("/api/v1/events/favorite")
    suspend fun addToFavorite(
        @Header("Authorization") token: String,
        @Body favoriteBody: FavoriteBodyDto
    ): ApiResponse<Unit, ApiError>

    /**
     * Uses the same path as the favorites feature's delete, but this one takes the user id as Int.
     */
    @DELETE("/api/v1/events/favorite/{user_id}/{event_id}")
    suspend fun removeFromFavorite(
        @Header("Authorization") token: String,
        @Path("user_id") user_id: Int,
        @Path("event_id") event_id: Int
    ): ApiResponse<Unit, ApiError>
}
