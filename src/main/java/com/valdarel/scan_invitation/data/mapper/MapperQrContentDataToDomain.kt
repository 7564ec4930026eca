/*
 * Implements QrContentDto.Mapper, so QrContentDto.map(this) yields a QrContent holding the same
 * participant name and ticket hash.
 */
package com.valdarel.scan_invitation.data.mapper

import com.valdarel.scan_invitation.data.model.QrContentDto
import com.valdarel.scan_invitation.domain.model.QrContent

class MapperQrContentDataToDomain : QrContentDto.Mapper<QrContent> {
    override fun map(
        participantName: String,
        ticketHash: String
    ): QrContent {
        return QrContent(
            participantName = participantName,
            ticketHash = ticketHash
        )
    }
}
