/*
 * Declares the Retrofit endpoints for an event's tickets and potential participants; each suspend
 * call becomes one HTTP request whose reply decodes into the DTO in its return type. Paths start
 * with a slash, so Retrofit resolves them against the base URL's host and drops any path the base
 * URL has. Calls returning Response report non-2xx statuses through it instead of throwing.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion

import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto.ContentDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto.PresentParticipantResponseDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket.CreateTicketBody
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket.TicketResponseDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket.UpdateTicketBody
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionRetrofit {

    /**
     * The ticket hash and event id fill both path segments; nothing travels in a body.
     */
    @PATCH("/api/v1/organization/ticket/{ticket_hash}/event/{event_id}/activate")
    suspend fun activateTicket(
        @Path("ticket_hash") ticketHash: String,
        @Path("event_id") eventId: Long,
    ): Response<ActivateTicketResponseDto>

    @POST("/api/v1/organization/ticket")
    suspend fun createTicket(
        @Body createTicketBody: CreateTicketBody
    ): Response<TicketResponseDto>

    @PATCH("/api/v1/organization/ticket")
    suspend fun updateTicket(
        @Body createTicketBody: UpdateTicketBody
    ): Response<TicketResponseDto>

    /**
     * Only this call returns ApiResponse with ApiError, so its failures come through that type
     * rather than through Response. The empty phone default is still sent as
     * partial_phone_number=; Retrofit omits a query only when its value is null.
     */
    @GET("/api/v1/organization/potential-participant")
    suspend fun getParticipants(
        @Query("partial_phone_number") phone: String = "",
        @Query("event_id") eventId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<ContentDto, ApiError>

    @DELETE("/api/v1/organization/potential-participant/{potential_participant_id}/event/{event_id}")
    suspend fun deleteParticipant(
        @Path("potential_participant_id") participantId: Int,
        @Path("event_id") eventId: Long
    ): Response<Unit>

    @POST("/api/v1/organization/potential-participant")
    suspend fun addParticipant(
        @Body participantBody: ParticipantBody
    ): Response<ParticipantResponseDto>

    @PATCH("/api/v1/organization/potential-participant")
    suspend fun editParticipant(
        @Body editParticipantBody: EditParticipantBody
    ): Response<ParticipantEditResponseDto>

    /**
     * Shares the GET path of getParticipants, told apart only by sending potential_participant_id
     * instead of the phone filter.
     */
    @GET("/api/v1/organization/potential-participant")
    suspend fun getParticipant(
        @Query("event_id") eventId: Long,
        @Query("potential_participant_id") participantId: Int,
    ): Response<ContentDto>

    @GET("/api/v1/organization/potential-participant/participants/event/{event_id}")
    suspend fun getPresentParticipants(
        @Path("event_id") eventId: Long,
        @Query("phone_number") phone: String = "",
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PresentParticipantResponseDto>
}
