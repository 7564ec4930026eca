/*
 * Turns a participant's decoded fields into a ParticipantsEntity, replacing each null optional
 * field with a fixed default so every argument passed on is non-null.
 */
package com.valdarel.search_participants.data

import com.valdarel.search_participants.domain.ParticipantsEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto.ParticipantDto

class MapperToDomain : ParticipantDto.Mapper<ParticipantsEntity> {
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
    ): ParticipantsEntity {
        // A participant with both invite flags, ticketId, ticketUrl and telegramUsername null is
        // built with false, false, 0, an empty string and an empty string.
        return ParticipantsEntity(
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
