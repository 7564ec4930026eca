/*
 * Reads the ticket_url JSON key into ticketUrl; decoding fails if that key is absent, since no
 * default is given.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto_ticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TicketResponseDto(
    @SerialName("ticket_url")
    val ticketUrl: String
)
