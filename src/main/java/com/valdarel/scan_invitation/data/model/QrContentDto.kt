/*
 * Serializable QR payload read from the participant_name and ticket_hash keys; map passes both
 * fields to a caller-supplied Mapper, which decides the resulting type.
 */
package com.valdarel.scan_invitation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QrContentDto(
    @SerialName("participant_name")
    val participantName: String,
    @SerialName("ticket_hash")
    val ticketHash: String,
) {
    interface Mapper<T> {
        fun map(
            participantName: String,
            ticketHash: String,
        ): T
    }

    fun <T> map(mapper: Mapper<T>): T = mapper.map(
        participantName = participantName,
        ticketHash = ticketHash
    )
}
