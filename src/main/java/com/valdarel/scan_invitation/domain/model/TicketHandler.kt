/*
 * Exposes scan outcomes as a Flow of ScanInvitationResult for collectors.
 */
package com.valdarel.scan_invitation.domain.model

import kotlinx.coroutines.flow.Flow

interface TicketHandler {
    val invitationResponse: Flow<ScanInvitationResult>
}
