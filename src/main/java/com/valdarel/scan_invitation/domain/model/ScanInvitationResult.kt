/*
 * The outcome of a scan is Error, Success with the participant and a count, or None.
 */
package com.valdarel.scan_invitation.domain.model

sealed interface ScanInvitationResult {
    /**
     * Because data is a ByteArray, the generated equals compares it by reference.
     */
    data class Error(val type: ErrorType, val data: ByteArray? = null, val qrContent: QrContent? = null): ScanInvitationResult
    data class Success(
        val participant: Participant,
        val participantCount: Int,
        val eventId: Long,
        val qrContent: QrContent
    ): ScanInvitationResult
    object None: ScanInvitationResult
}
