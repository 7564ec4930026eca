/*
 * Holds the ticket screen state as immutable objects that draw themselves onto the view wrappers
 * passed to show. Empty draws nothing and answers both state changes with Empty, so changes on a
 * missing ticket stay empty. Success holds a TicketEntity and writes its fields into the wrappers.
 * Each toggle or URL change returns a new Success built from a copy of the ticket.
 */
package com.valdarel.send_invitation.presentation

import com.valdarel.send_invitation.domain.TicketEntity

interface TicketUiState : ChooseSocial, UpdateUrlTicket {

    fun show(
        avatar: ShowAvatar,
        nameParticipant: ShowTextView,
        phoneParticipant: ShowTextView,
        telegramUserName: ShowTextTelegram,
        ticketGroupView: ShowView,
        sentWhatsApp: ShowCheckedSocial,
        sentTelegram: ShowCheckedSocial,
        checkedWhatsApp: ShowCheckedSocial,
        checkedTelegram: ShowCheckedSocial,
    )

    /**
     * Default for states without a ticket: every change returns Empty and show does nothing, so
     * callers never need to check which state they hold.
     */
    open class Abstract : TicketUiState {

        override fun chooseSocial(): TicketUiState = Empty

        override fun updateUrlTicket(urlTicket: String?): TicketUiState = Empty

        override fun show(
            avatar: ShowAvatar,
            nameParticipant: ShowTextView,
            phoneParticipant: ShowTextView,
            telegramUserName: ShowTextTelegram,
            ticketGroupView: ShowView,
            sentWhatsApp: ShowCheckedSocial,
            sentTelegram: ShowCheckedSocial,
            checkedWhatsApp: ShowCheckedSocial,
            checkedTelegram: ShowCheckedSocial
        ) = Unit
    }

    object Empty : Abstract()

    data class Success(private val ticket: TicketEntity) : Abstract() {

        fun getTicketEntity(): TicketEntity = ticket

        override fun show(
            avatar: ShowAvatar,
            nameParticipant: ShowTextView,
            phoneParticipant: ShowTextView,
            telegramUserName: ShowTextTelegram,
            ticketGroupView: ShowView,
            sentWhatsApp: ShowCheckedSocial,
            sentTelegram: ShowCheckedSocial,
            checkedWhatsApp: ShowCheckedSocial,
            checkedTelegram: ShowCheckedSocial
        ) {
            avatar.showAvatar(ticket.avatarParticipants)
            // Joins the first and last name with one space; an empty last name leaves a trailing
            // space.
            nameParticipant.show("${ticket.firstNameParticipants} ${ticket.lastNameParticipants}")
            phoneParticipant.show(ticket.phoneParticipant)
            telegramUserName.showTelegramUserName(ticket.telegramUsername)
            ticketGroupView.show()
            // When both are checked, only WhatsApp is shown as selected
            if (ticket.checkedWhatsApp && ticket.checkedTelegram) {
                checkedWhatsApp.checkedSocial(true)
                checkedTelegram.checkedSocial(false)
            } else {
                checkedWhatsApp.checkedSocial(ticket.checkedWhatsApp)
                checkedTelegram.checkedSocial(ticket.checkedTelegram)
            }
            // The sent flags set enable on their own, apart from which social is checked above.
            sentWhatsApp.enable(ticket.sendWhatsApp)
            sentTelegram.enable(ticket.sendTelegram)
        }

        /**
         * Inverts both flags together, so WhatsApp true and Telegram false become false and true;
         * if both were true, both become false and show clears both checks.
         */
        override fun chooseSocial(): Success = Success(
            this.ticket.copy(
                checkedWhatsApp = !this.ticket.checkedWhatsApp,
                checkedTelegram = !this.ticket.checkedTelegram
            )
        )

        /**
         * A null URL is stored as an empty string, so the copied ticket never gets null here.
         */
        override fun updateUrlTicket(urlTicket: String?): Success =
            Success(
                this.ticket.copy(
                    urlTicket = urlTicket ?: ""
                )
            )
    }

}
