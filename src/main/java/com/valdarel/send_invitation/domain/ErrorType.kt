package com.valdarel.send_invitation.domain

/**
 * Public, because TicketActionState.Error and handleErrorDialog expose it.
 */
enum class ErrorType {
    EMPTY,
    SERVER,
    BAD_REQUEST,
    INTERNET,
    UNKNOWN,
    EVENT_ALREADY_STARTED
}
