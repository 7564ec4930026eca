/*
 * Holds the scan screen's state as one immutable value. Its getters pull the display text from the
 * matched participant, or from the scanned QR content when the scan failed.
 */
package com.valdarel.scan_invitation.presentation

import com.valdarel.scan_invitation.domain.model.ErrorType
import com.valdarel.scan_invitation.domain.model.Participant
import com.valdarel.scan_invitation.domain.model.QrContent

data class ScanInvitationUiState(
    val screenState: ScreenState = ScreenState.SCANNING,
    val participant: Participant? = null,
    val participantCount: Int = 0,
    val error: ErrorType? = null,
    val qrContent: QrContent? = null,
) {

    fun getParticipantName(): String? {
        // trim drops the separating space when one name is empty, so "Ann" and "" give "Ann".
        return participant?.let {
            "${participant.firstName} ${participant.lastName}".trim()
        }
    }

    fun getParticipantPhone(): String? {
        return participant?.phoneNumber
    }

    fun getErrorParticipantName(): String? {
        // Read from the QR content, so it can still show a name when an error has cleared the
        // participant.
        return qrContent?.participantName
    }
}
