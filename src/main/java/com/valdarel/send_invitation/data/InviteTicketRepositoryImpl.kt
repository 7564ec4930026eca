/*
 * Maps domain tickets to request bodies, sends them through the promotion Retrofit service and
 * returns the ticket URL, or a ServerResponseError, wrapped in a Result. Participant data is
 * fetched on demand and stored in a state flow that observers read. That flow emits nothing until
 * a call to updateParticipantInfo gets a non-empty content list. Ticket creation uses the error
 * mapping that tells 409 apart, while updates use the general mapping.
 */
package com.valdarel.send_invitation.data

import com.valdarel.send_invitation.data.mapper.MapperParticipantDataToDomain
import com.valdarel.send_invitation.data.mapper.MapperTicketDomainToDataByCreate
import com.valdarel.send_invitation.data.mapper.MapperTicketDomainToDataByUpdate
import com.valdarel.send_invitation.domain.InviteTicketRepository
import com.valdarel.send_invitation.domain.ParticipantEntity
import com.valdarel.send_invitation.domain.ServerResponseError
import com.valdarel.send_invitation.domain.TicketEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class InviteTicketRepositoryImpl(
    private val service: PromotionRetrofit,
    private val mapperCreate: MapperTicketDomainToDataByCreate,
    private val mapperUpdate: MapperTicketDomainToDataByUpdate,
    private val mapperParticipantDataToDomain: MapperParticipantDataToDomain,
) : InviteTicketRepository, ThrowException {
    /**
     * Null means nothing is loaded yet and is filtered out for observers; only successful results
     * are ever stored here.
     */
    private var defaultParticipant = MutableStateFlow<Result<ParticipantEntity>?>(null)

    override suspend fun createTicket(ticketEntity: TicketEntity): Result<String?> {
        // runCatching also captures network and mapping exceptions, so callers get Result.failure
        // instead of a thrown error.
        return runCatching {
            ticketEntity.map(mapperCreate).let {
                val response = service.createTicket(it)
                // A successful response with no body gives a null URL, not a failure.
                if (response.isSuccessful) response.body()?.ticketUrl
                else throw throwExceptionForTicket(response.code())
            }
        }
    }

    override suspend fun updateTicket(ticketEntity: TicketEntity): Result<String?> {
        return runCatching {
            ticketEntity.map(mapperUpdate).let {
                val response = service.updateTicket(it)
                if (response.isSuccessful) response.body()?.ticketUrl
                else throw throwException(response.code())
            }
        }
    }

    override suspend fun updateParticipantInfo(
        idParticipant: Int,
        idEvent: Long,
    ): Result<Unit> {
        return runCatching {
            service.getParticipant(idEvent, idParticipant).let { response ->
                if (response.isSuccessful) {
                    // Missing or empty content keeps the previous value and still returns success.
                    response.body()?.content?.firstOrNull()?.let {
                        defaultParticipant.value =
                            Result.success(it.map(mapperParticipantDataToDomain))
                    }
                } else throw throwException(response.code())
            }
        }
    }

    override fun observeParticipant(): Flow<Result<ParticipantEntity>> {
        // New collectors get the latest stored participant right away, and equal consecutive
        // values are not emitted again.
        return defaultParticipant.asStateFlow().filterNotNull()
    }

    override fun throwException(code: Int): ServerResponseError {
        // Codes outside 400..599, for example 302, also map to ServerException.
        return when (code) {
            in 500..599 -> ServerResponseError.ServerException
            in 400..499 -> ServerResponseError.BadRequestException
            else -> ServerResponseError.ServerException
        }
    }

    // 409 means the event has already started
    override fun throwExceptionForTicket(code: Int): ServerResponseError {
        return when (code) {
            in 500..599 -> ServerResponseError.ServerException
            in 400..408 -> ServerResponseError.BadRequestException
            in 410..499 -> ServerResponseError.BadRequestException
            // The ranges above skip 409, so 409 gives EventIsAlreadyStarted, 404 gives
            // BadRequestException and 503 gives ServerException.
            409 -> ServerResponseError.EventIsAlreadyStarted
            else -> ServerResponseError.ServerException
        }
    }
}
