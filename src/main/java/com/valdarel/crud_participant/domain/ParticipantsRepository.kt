/*
 * Suspending add, delete and edit operations for participants, each returning Result<Unit>. Add
 * and delete are scoped by event id, and edit only by participant id.
 */
package com.valdarel.crud_participant.domain

interface ParticipantsRepository {
    suspend fun addParticipant(
        firstName: String,
        lastName: String,
        phoneParticipant: String,
        telegramUsername: String,
        eventId: Long
    ): Result<Unit>
    suspend fun deleteParticipant(participantId: Int, eventId: Long): Result<Unit>
    suspend fun editParticipant(
        firstName: String,
        lastName: String,
        phoneParticipant: String,
        telegramUsername: String,
        participantId: Int
    ): Result<Unit>
}
