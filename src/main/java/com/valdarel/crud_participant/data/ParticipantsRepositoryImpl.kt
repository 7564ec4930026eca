/*
 * Bridges the participant repository interface to PromotionRetrofit. Each method builds the
 * request from its arguments, awaits the call, and turns an unsuccessful HTTP status into a domain
 * exception chosen by the status predicates. Anything thrown, whether by those mappings or by the
 * network call itself, is caught and returned as Result.failure. Callers therefore read the
 * outcome from the Result instead of catching exceptions.
 */
package com.valdarel.crud_participant.data

import com.valdarel.crud_participant.domain.ParticipantsRepository
import com.valdarel.crud_participant.domain.exception.BadRequestException
import com.valdarel.crud_participant.domain.exception.isBadRequest
import com.valdarel.crud_participant.domain.exception.ParticipantExistException
import com.valdarel.crud_participant.domain.exception.isParticipantExist
import com.valdarel.crud_participant.domain.exception.ServerException
import com.valdarel.crud_participant.domain.exception.isServerException
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.EditParticipantBody
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.ParticipantBody
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit

internal class ParticipantsRepositoryImpl(
    private val service: PromotionRetrofit
) : ParticipantsRepository {

    override suspend fun addParticipant(
        firstName: String,
        lastName: String,
        phoneParticipant: String,
        telegramUsername: String,
        eventId: Long
    ): Result<Unit> {
        // The try also covers building the request body, so a failure there also ends as
        // Result.failure.
        try {
            val body = ParticipantBody(
                firstname = firstName,
                lastname = lastName,
                phoneNumber = phoneParticipant,
                telegramUsername = telegramUsername,
                eventId = eventId
            )
            val response = service.addParticipant(body)
            if (!response.isSuccessful)
                // Branches are tested in order and the first matching predicate wins.
                // Participant-exists is checked before bad-request, so a code matching both yields
                // ParticipantExistException.
                when {
                    response.code().isParticipantExist -> throw ParticipantExistException()
                    response.code().isBadRequest -> throw BadRequestException()
                    response.code().isServerException -> throw ServerException()
                }
            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Follows the same flow as addParticipant, but sends an EditParticipantBody keyed by
     * participantId instead of eventId.
     */
    override suspend fun editParticipant(
        firstName: String,
        lastName: String,
        phoneParticipant: String,
        telegramUsername: String,
        participantId: Int
    ): Result<Unit> {
        try {
            val body = EditParticipantBody(
                firstname = firstName,
                lastname = lastName,
                phoneNumber = phoneParticipant,
                telegramUsername = telegramUsername,
                participantId = participantId
            )
            val response = service.editParticipant(body)
            if (!response.isSuccessful)
                when {
                    response.code().isParticipantExist -> throw ParticipantExistException()
                    response.code().isBadRequest -> throw BadRequestException()
                    response.code().isServerException -> throw ServerException()
                }
            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun deleteParticipant(participantId: Int, eventId: Long): Result<Unit> {
        try {
            val response = service.deleteParticipant(participantId, eventId)
            if (!response.isSuccessful)
                // Deletion has no participant-exists case, so only bad-request and server codes
                // are mapped to exceptions.
                when {
                    response.code().isBadRequest -> throw BadRequestException()
                    response.code().isServerException -> throw ServerException()
                }
            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }
}
