package com.valdarel.send_invitation.domain

/**
 * Screen-level ticket actions. Here navigation does not suspend, unlike
 * NavigationHandler.navigation.
 */
interface ActionTicket {

    fun navigation(navigationTo: NavigationType)

    //Create the ticket
    fun createTicket(ticketEntity: TicketEntity)

    //update the ticket
    fun updateTicket(ticketEntity: TicketEntity)

    //update the participant on the server
    fun updateParticipantServer(
        participantId: Int,
        eventId: Long,
    )

    fun sendQrCodeClickButton()

    fun sendTicketWithUserConfirm()

    fun setEmptyActionState()
}
