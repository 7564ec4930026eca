/*
 * Builds the update-ticket request body from a TicketEntity's fields, keeping the ticket id and
 * one flag for each messaging channel.
 */
package com.valdarel.send_invitation.data.mapper

import com.valdarel.send_invitation.domain.TicketEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket.UpdateTicketBody

class MapperTicketDomainToDataByUpdate : TicketEntity.Mapper<UpdateTicketBody> {
    override fun map(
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
        checkedWatsap: Boolean,
        checkedTelegram: Boolean,
        telegramUsername: String,
    ): UpdateTicketBody {
        // Each flag works out to checked || send, so a checked channel stays true and otherwise
        // the send flag decides; for example, checkedWatsap false with sendWhatsApp true gives
        // true.
        val result = UpdateTicketBody(
            ticketId,
            if (checkedWatsap) checkedWatsap else sendWhatsApp,
            if (checkedTelegram) checkedTelegram else sendTelegram,
        )
        return result
    }
}
