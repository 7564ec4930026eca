package com.valdarel.send_invitation.domain

/**
 * Public, because TicketActionState.DialogShow and handleDialog expose it.
 */
enum class DialogType {
    EMPTY,
    TELEGRAM_USER_NAME,
    RESEND,
}
