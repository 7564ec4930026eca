/*
 * Adds a participant to an event by passing all five fields unchanged to the repository and
 * returning its Result, with no validation or error mapping of its own.
 */
package com.valdarel.crud_participant.domain.use_cases

import com.valdarel.crud_participant.domain.ParticipantsRepository

class AddParticipantsUseCase(private val repository: ParticipantsRepository) {

    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phoneParticipant: String,
        telegramUsername: String,
        eventId: Long
        ): Result<Unit> {

        return repository.addParticipant(firstName, lastName, phoneParticipant, telegramUsername, eventId)
    }
}
