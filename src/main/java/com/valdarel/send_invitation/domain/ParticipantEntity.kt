/*
 * Holds a participant's ticket and invite data with no nullable fields, and passes it, together
 * with an event id, to any Mapper that builds another type. The entity does not store the event
 * id, so callers supply it when they call map.
 */
package com.valdarel.send_invitation.domain

class ParticipantEntity(
    val participantId: Int,
    val canUpdateInfo: Boolean,
    val firstname: String,
    val invitedViaTelegram: Boolean,
    val invitedViaWhatsapp: Boolean,
    val lastname: String,
    val phoneNumber: String,
    val ticketId: Int,
    val ticketUrl: String,
    val telegramUsername: String,
) {

    /**
     * Every field is passed by name, so reordering the Mapper parameters cannot send a value to
     * the wrong parameter; the result is whatever the mapper returns.
     */
    fun <T> map(mapper: Mapper<T>, idEvent: Long): T {
        return mapper.map(
            firstname = firstname,
            lastname = lastname,
            phoneNumber = phoneNumber,
            canUpdateInfo = canUpdateInfo,
            invitedViaTelegram = invitedViaTelegram,
            invitedViaWhatsapp = invitedViaWhatsapp,
            ticketUrl = ticketUrl,
            participantId = participantId,
            ticketId = ticketId,
            telegramUsername = telegramUsername,
            idEvent = idEvent,
        )
    }

    /**
     * Because T is declared out, a Mapper of a subtype can be used where a Mapper of its supertype
     * is expected.
     */
    interface Mapper<out T> {
        fun map(
            firstname: String,
            lastname: String,
            phoneNumber: String,
            canUpdateInfo: Boolean,
            invitedViaTelegram: Boolean,
            invitedViaWhatsapp: Boolean,
            ticketUrl: String,
            participantId: Int,
            ticketId: Int,
            telegramUsername: String,
            idEvent: Long,
        ): T
    }
}
