/*
 * Holds one participant's ticket data: name, phone, avatar, per-messenger send and checked flags,
 * the ticket URL, and the event, participant and ticket ids. Callers turn it into any type through
 * a Mapper instead of reading the fields one by one.
 */
package com.valdarel.send_invitation.domain

data class TicketEntity(
    val firstNameParticipants: String,
    val lastNameParticipants: String,
    val phoneParticipant: String,
    val avatarParticipants: String,
    val sendWhatsApp: Boolean,
    val sendTelegram: Boolean,
    val urlTicket: String,
    val checkedWhatsApp: Boolean,
    val checkedTelegram: Boolean,
    val eventId: Long,
    val participantId: Int,
    val ticketId: Int,
    val telegramUsername: String = "",
) {

    /**
     * Passes every field to the mapper by name. Mapper.map lists the ids before the checked flags,
     * unlike the constructor, and named arguments keep each value bound to the right parameter.
     * telegramUsername is passed even when it is left at its default.
     */
    fun <T> map(mapper: Mapper<T>): T {
        return mapper.map(
            firstNameParticipants = firstNameParticipants,
            lastNameParticipants = lastNameParticipants,
            phoneParticipant = phoneParticipant,
            avatarParticipants = avatarParticipants,
            sendWhatsApp = sendWhatsApp,
            sendTelegram = sendTelegram,
            urlTicket = urlTicket,
            eventId = eventId,
            participantId = participantId,
            ticketId = ticketId,
            checkedWhatsApp = checkedWhatsApp,
            checkedTelegram = checkedTelegram,
            telegramUsername = telegramUsername,
        )
    }

    interface Mapper<T> {
        fun map(
            firstNameParticipants: String,
            lastNameParticipants: String,
            phoneParticipant: String,
            avatarParticipants: String,
            sendWhatsApp: Boolean,
            sendTelegram: Boolean,
            urlTicket: String,
            eventId: Long,
            participantId: Int,
            ticketId: Int,
            checkedWhatsApp: Boolean,
            checkedTelegram: Boolean,
            telegramUsername: String,
        ): T
    }
}
