/*
 * Turns the fields of a participant DTO into a ParticipantEntity by implementing the DTO's Mapper
 * callback, so the domain object receives no nulls.
 */
package com.valdarel.send_invitation.data.mapper

import com.valdarel.send_invitation.domain.ParticipantEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto.ParticipantDto

class MapperParticipantDataToDomain : ParticipantDto.Mapper<ParticipantEntity> {
    override fun map(
        participantId: Int,
        canUpdateInfo: Boolean,
        firstname: String,
        invitedViaTelegram: Boolean?,
        invitedViaWhatsapp: Boolean?,
        lastname: String,
        phoneNumber: String,
        ticketId: Int?,
        ticketUrl: String?,
        telegramUsername: String?,
    ): ParticipantEntity {
        // Each nullable field gets a fixed default: missing invite flags become false, a missing
        // ticketId becomes 0, and a missing ticket URL or Telegram username becomes an empty
        // string; for example, ticketId null with ticketUrl null gives ticketId 0 and ticketUrl
        // "".
        return ParticipantEntity(
            participantId = participantId,
            canUpdateInfo = canUpdateInfo,
            firstname = firstname,
            invitedViaTelegram = invitedViaTelegram ?: false,
            invitedViaWhatsapp = invitedViaWhatsapp ?: false,
            lastname = lastname,
            phoneNumber = phoneNumber,
            ticketId = ticketId ?: 0,
            ticketUrl = ticketUrl ?: "",
            telegramUsername = telegramUsername ?: "",
        )
    }
}
