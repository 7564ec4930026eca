package com.valdarel.send_invitation.domain

/**
 * Internal, so it cannot appear in this module's public signatures.
 */
internal enum class DialogType {
    EMPTY,
    TELEGRAM_USER_NAME,
    RESEND,
}
