/*
 * Declares the Retrofit endpoints for the event detail screen: loading one event, adding or
 * removing it from favorites, requesting, confirming or declining participation in open, private
 * and invitation events, and deleting an event the user organizes. Every method is a suspend call
 * that returns a raw Response, so callers check the status and body themselves. The calls share no
 * state and need no particular order.
 */
package com.valdarel.detail_information.data

import com.valdarel.detail_information.data.dto.EventInfoDto
import com.valdarel.detail_information.data.dto.FavoriteBodyDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface DetailInformationService {

    @GET("/api/v1/events/{event_id}")
    suspend fun loadEventInformation(
        @Path(value = "event_id") eventId: Long
    ): Response<EventInfoDto>

    @POST("/api/v1/events/favorite")
    suspend fun addToFavorite(
        @Body favoriteBody: FavoriteBodyDto
    ): Response<Unit>

    /**
     * Here the user id comes before the event id in the path, the reverse of the PATCH endpoints
     * below, so the order of the arguments matters.
     */
    @DELETE("/api/v1/events/favorite/{user_id}/{event_id}")
    suspend fun removeFromFavorite(
        @Path(value = "user_id") userId: Int,
        @Path(value = "event_id") eventId: Long
    ): Response<Unit>

    @PATCH("/api/v1/events/participant/request/public/{event_id}/{user_id}")
    suspend fun confirmVisitOpenEvent(
        @Path(value = "event_id") eventId: Long,
        @Path(value = "user_id") userId: Int,
    ): Response<Unit>

    @PATCH("/api/v1/events/invitation/confirm/{event_id}/{user_id}")
    suspend fun confirmVisitInvitationEvent(
        @Path(value = "event_id") eventId: Long,
        @Path(value = "user_id") userId: Int,
    ): Response<Unit>

    @PATCH("/api/v1/events/invitation/decline/{event_id}/{user_id}")
    suspend fun declineVisitInvitationEvent(
        @Path(value = "event_id") eventId: Long,
        @Path(value = "user_id") userId: Int,
    ): Response<Unit>

    @PATCH("/api/v1/events/participant/decline/{event_id}/{user_id}")
    suspend fun declineVisitParticipantEvent(
        @Path(value = "event_id") eventId: Long,
        @Path(value = "user_id") userId: Int,
    ): Response<Unit>

    /**
     * This is the private counterpart of the public request above, and the decline endpoint that
     * follows extends the same path with a decline segment.
     */
    @PATCH("/api/v1/events/participant/request/private/{event_id}/{user_id}")
    suspend fun requestVisitPrivateEvent(
        @Path(value = "event_id") eventId: Long,
        @Path(value = "user_id") userId: Int,
    ): Response<Unit>

    @PATCH("/api/v1/events/participant/request/private/decline/{event_id}/{user_id}")
    suspend fun declineVisitPrivateEvent(
        @Path(value = "event_id") eventId: Long,
        @Path(value = "user_id") userId: Int,
    ): Response<Unit>

    /**
     * The path order is organizer id, then event id.
     */
    @DELETE("/api/v1/events/delete/{organizer_id}/{event_id}")
    suspend fun deleteOwnEvent(
        @Path(value = "organizer_id") organizerId: Int,
        @Path(value = "event_id") eventId: Long,
    ): Response<Unit>
}
