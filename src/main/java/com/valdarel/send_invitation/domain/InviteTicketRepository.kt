/*
 * Declares invite-ticket data access: a stream of participant Results, plus suspending calls that
 * update a participant or create or update a ticket.
 */
package com.valdarel.send_invitation.domain

import kotlinx.coroutines.flow.Flow

interface InviteTicketRepository {

    fun observeParticipant(): Flow<Result<ParticipantEntity>>

    suspend fun updateParticipantInfo(
        idParticipant: Int,
        idEvent: Long
    ): Result<Unit>

    suspend fun updateTicket(ticketEntity: TicketEntity): Result<String?>

    suspend fun createTicket(ticketEntity: TicketEntity): Result<String?>
}
