/*
 * Serializes a participant id, WhatsApp and Telegram invite flags and an event id into JSON,
 * renaming each property to its snake_case key.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketBody(
    @SerialName("potential_participant_id")
    val participantId: Int,
    @SerialName("invited_via_whatsapp")
    val sendWhatsApp: Boolean,
    @SerialName("invited_via_telegram")
    val sendTelegram: Boolean,
    @SerialName("event_id")
    val eventId: Long,
)
