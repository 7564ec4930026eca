/*
 * Asks the repository to update one participant's info for an event, returning its Result, which
 * carries no value on success.
 */
package com.valdarel.send_invitation.domain.use_cases

import com.valdarel.send_invitation.domain.InviteTicketRepository

class GetUpdateParticipantInfo (
    private val repository: InviteTicketRepository,
) {
    suspend operator fun invoke(idParticipant: Int, idEvent: Long): Result<Unit> =
        repository.updateParticipantInfo(idParticipant,idEvent)
}
