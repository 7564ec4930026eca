/*
 * Maps the feature's HTTP endpoints for Retrofit. Each suspend method sends one request under
 * /api/v1 and yields an ApiResponse typed with the body DTO and ApiError. Path segments are filled
 * from method arguments through the constants below.
 */
package com.valdarel.create_event.data.retrofit

import com.valdarel.create_event.data.dto.CreateAvatarResponseDto
import com.valdarel.create_event.data.dto.CreateEventAvatarBodyDto
import com.valdarel.create_event.data.dto.CreateEventBodyDto
import com.valdarel.create_event.data.dto.EditEventDto
import com.valdarel.create_event.data.dto.EventResponseDto
import com.valdarel.create_event.data.dto.TagItemDto
import com.valdarel.create_event.data.dto.UpdateEventDto
import com.valdarel.create_event.data.dto.UpdateEventResponseDto
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

private const val EVENT_ID = "event_id"
private const val ORGANIZER_ID = "organizer_id"
private const val EVENT_TYPE_ID = "event_type_id"

interface CreateEventRetrofit {
    /**
     * With a leading slash, Retrofit resolves the path against the base URL's host root and drops
     * any path segment of the base URL.
     */
    @POST("/api/v1/events")
    suspend fun createEvent(
        @Body body: CreateEventBodyDto
    ): ApiResponse<EventResponseDto, ApiError>

    @PATCH("/api/v1/events/update")
    suspend fun updateEvent(
        @Body body: UpdateEventDto
    ): ApiResponse<UpdateEventResponseDto, ApiError>

    /**
     * With eventId 42 and organizerId "abc", the request goes to /api/v1/events/update/42/abc.
     */
    @GET("/api/v1/events/update/{$EVENT_ID}/{$ORGANIZER_ID}")
    suspend fun getEventToEdit(
        @Path(EVENT_ID) eventId: Long,
        @Path(ORGANIZER_ID) organizerId: String
    ): ApiResponse<EditEventDto, ApiError>

    @POST("/api/v1/events/avatars")
    suspend fun createEventAvatar(
        @Body body: CreateEventAvatarBodyDto
    ): ApiResponse<CreateAvatarResponseDto, ApiError>

    /**
     * Tags are requested per event type id and come back as a list.
     */
    @GET("/api/v1/tags/{$EVENT_TYPE_ID}")
    suspend fun getTags(
        @Path(EVENT_TYPE_ID) id: Int
    ):ApiResponse<List<TagItemDto>, ApiError>
}
