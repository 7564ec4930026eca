package com.valdarel.scan_invitation.data.mapper

import com.valdarel.scan_invitation.domain.model.Participant
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto.PresentParticipantDto

/**
 * Keeps only the name and phone of a present participant; id and dates are not shown.
 */
class MapperParticipantDataToDomain : PresentParticipantDto.Mapper<Participant> {
    override fun map(
        participantId: Int,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        inviteDate: String?,
        activateDate: String?,
    ): Participant {
        return Participant(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber
        )
    }
}
