/*
 * Updates a ticket through the repository, passing the entity unchanged and returning its Result,
 * whose success value may be null.
 */
package com.valdarel.send_invitation.domain.use_cases

import com.valdarel.send_invitation.domain.InviteTicketRepository
import com.valdarel.send_invitation.domain.TicketEntity

class UpdateTicketUseCase (
    private val repository: InviteTicketRepository,
) {
    suspend operator fun invoke(ticketEntity: TicketEntity): Result<String?> =
        repository.updateTicket(ticketEntity)
}
