/*
 * Removes a participant from an event by forwarding both ids to the repository and returning its
 * Result as is.
 */
package com.valdarel.crud_participant.domain.use_cases

import com.valdarel.crud_participant.domain.ParticipantsRepository

class DeleteParticipantsUseCase(private val repository: ParticipantsRepository) {

    suspend operator fun invoke(participantId: Int, eventId: Long): Result<Unit> {

        return repository.deleteParticipant(participantId, eventId)
    }
}
