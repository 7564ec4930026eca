/*
 * Edits a participant's details by forwarding the four text fields and the participant id to the
 * repository, returning its Result unchanged; unlike add and delete, no event id is passed.
 */
package com.valdarel.crud_participant.domain.use_cases

import com.valdarel.crud_participant.domain.ParticipantsRepository

class EditParticipantsUseCase(private val repository: ParticipantsRepository) {

    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phoneParticipant: String,
        telegramUsername: String,
        participantId: Int
    ): Result<Unit> {

        return repository.editParticipant(firstName, lastName, phoneParticipant, telegramUsername, participantId)
    }
}
