/*
 * Builds the create-ticket request body from a TicketEntity's fields, passing on only the
 * participant id, the two checked channel flags and the event id.
 */
package com.valdarel.send_invitation.data.mapper

import com.valdarel.send_invitation.domain.TicketEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket.CreateTicketBody

class MapperTicketDomainToDataByCreate : TicketEntity.Mapper<CreateTicketBody> {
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
    ): CreateTicketBody {
        // The send flags are not passed; arguments are positional, so their order must follow
        // CreateTicketBody's constructor.
        return CreateTicketBody(
            participantId,
            checkedWatsap,
            checkedTelegram,
            eventId,
        )
    }
}
