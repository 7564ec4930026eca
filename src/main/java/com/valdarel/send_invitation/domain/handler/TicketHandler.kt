/*
 * Declares ticket operations: applying a TicketActionState, loading a participant from a request
 * result whose event id and entity may be null, and sending a ticket.
 */
package com.valdarel.send_invitation.domain.handler

import com.valdarel.send_invitation.domain.ParticipantEntity
import com.valdarel.send_invitation.domain.TicketActionState

interface TicketHandler {

    suspend fun ticketUpdateActionState(state: TicketActionState)

    fun loadParticipantByTicketFromServer(idEvent: Long?, resultRequestParticipant: Result<ParticipantEntity?>)

    suspend fun sendTicket(withUserConfirm: Boolean)
}
