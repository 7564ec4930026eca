package com.valdarel.send_invitation.domain

/**
 * Internal, so only this module can name these error kinds.
 */
internal enum class ErrorType {
    EMPTY,
    SERVER,
    BAD_REQUEST,
    INTERNET,
    UNKNOWN,
    EVENT_ALREADY_STARTED
}
