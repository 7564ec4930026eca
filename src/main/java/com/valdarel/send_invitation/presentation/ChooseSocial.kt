/*
 * Declares a single operation that takes no arguments and produces a TicketUiState.
 */
package com.valdarel.send_invitation.presentation

interface ChooseSocial {
    fun chooseSocial(): TicketUiState
}
