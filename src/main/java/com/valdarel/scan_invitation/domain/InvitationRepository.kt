/*
 * Declares the scanning and ticket-activation operations for one event, adding them to the result
 * flow inherited from TicketHandler.
 */
package com.valdarel.scan_invitation.domain

import com.valdarel.scan_invitation.domain.model.PreviewImage
import com.valdarel.scan_invitation.domain.model.QrContent
import com.valdarel.scan_invitation.domain.model.TicketHandler

interface InvitationRepository: TicketHandler {
    suspend fun activateTicket(ticket: QrContent, eventId: Long)
    fun continueScanning()
    fun initScanning(eventId: Long)
    fun scanInvitation(image: PreviewImage)
}
