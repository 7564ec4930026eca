/*
 * Exposes a shared stream of TicketActionState values to observers.
 */
package com.valdarel.send_invitation.domain

import kotlinx.coroutines.flow.SharedFlow

interface ActionHandlerState {

    val actionState: SharedFlow<TicketActionState>
}
