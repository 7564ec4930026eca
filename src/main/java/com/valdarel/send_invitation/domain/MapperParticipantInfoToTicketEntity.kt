/*
 * Turns a participant's fields plus an event id into a TicketEntity, and chooses the two flags
 * that depend on which invite channels are set.
 */
package com.valdarel.send_invitation.domain

class MapperParticipantInfoToTicketEntity : ParticipantEntity.Mapper<TicketEntity> {
    override fun map(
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
    ): TicketEntity {
        // This is true only when exactly one of the two invite flags is set.
        val statusIsDefault = invitedViaWhatsapp.xor(invitedViaTelegram)
        // With exactly one channel set, the eighth argument is invitedViaTelegram and the ninth is
        // invitedViaWhatsapp; with both set or neither set, they become true and false.
        return TicketEntity(
            firstname,
            lastname,
            phoneNumber,
            "",
            invitedViaWhatsapp,
            invitedViaTelegram,
            ticketUrl,
            if (statusIsDefault) invitedViaTelegram else true,
            if (statusIsDefault) invitedViaWhatsapp else false,
            idEvent,
            participantId,
            ticketId,
            telegramUsername,
        )
    }
}
