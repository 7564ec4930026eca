/*
 * One-off screen events carried on the delegate's shared flow: errors, a reset, navigation,
 * dialogs, create or update requests carrying a ticket, and the updated UI state after creation.
 */
package com.valdarel.send_invitation.domain

import com.valdarel.send_invitation.presentation.TicketUiState

sealed class TicketActionState() {
    class Error(val error: ErrorType) : TicketActionState()
    object Empty : TicketActionState()
    class Navigation(val navTo: NavigationType) : TicketActionState()
    class DialogShow(val dialogType: DialogType) : TicketActionState()
    class Create(val ticketEntity: TicketEntity) : TicketActionState()
    class Update(val ticketEntity: TicketEntity) : TicketActionState()

    class TicketCreatedSuccess(
        val ticketUiSate: TicketUiState
    ) : TicketActionState()
}
