/*
 * JSON body, serialized with kotlinx.serialization, carrying a ticket id and two
 * invitation-channel flags.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys come from SerialName, so renaming a Kotlin property does not change the keys.
 */
@Serializable
data class UpdateTicketBody(
    @SerialName("ticket_id")
    val ticketId: Int,
    @SerialName("invited_via_whatsapp")
    val sendWhatsApp: Boolean,
    @SerialName("invited_via_telegram")
    val sendTelegram: Boolean,
)
