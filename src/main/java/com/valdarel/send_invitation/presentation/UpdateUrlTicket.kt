/*
 * Declares the URL change that returns the next ticket state.
 */
package com.valdarel.send_invitation.presentation

interface UpdateUrlTicket {
    fun updateUrlTicket(urlTicket: String?): TicketUiState
}
