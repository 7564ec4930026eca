/*
 * Exposes the repository's participant Flow unchanged; each emission is a Result, so failures can
 * arrive as values.
 */
package com.valdarel.send_invitation.domain.use_cases

import com.valdarel.send_invitation.domain.InviteTicketRepository
import com.valdarel.send_invitation.domain.ParticipantEntity

import kotlinx.coroutines.flow.Flow

class ObserveParticipant (
    private val repository: InviteTicketRepository,
) {
    fun flow(): Flow<Result<ParticipantEntity>> = repository.observeParticipant()
}
