/*
 * Immutable screen state whose defaults are: no QR submission, an empty ticket, and not loading.
 */
package com.valdarel.send_invitation.presentation

data class SendInvitationFragmentState(
    val submitSendQrCode: Boolean = false,
    val ticketUiState: TicketUiState = TicketUiState.Empty,
    val isLoading:Boolean = false
)
