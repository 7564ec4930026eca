/*
 * Holds a participant name and ticket hash, which activateTicket takes together with an event id.
 */
package com.valdarel.scan_invitation.domain.model

data class QrContent(val participantName: String, val ticketHash: String)
