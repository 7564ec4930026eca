/*
 * Returns how many participants of the given event are present, as the repository reports it.
 */
package com.valdarel.scan_invitation.domain.use_cases

import com.valdarel.scan_invitation.domain.ParticipantRepository

class GetPresentParticipantsCountUseCase(
    private val repository: ParticipantRepository
) {
    suspend operator fun invoke(eventId: Long): Int = repository.getPresentParticipantsCount(eventId)
}
