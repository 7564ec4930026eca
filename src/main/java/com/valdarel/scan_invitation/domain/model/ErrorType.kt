/*
 * Classifies scan and activation failures.
 */
package com.valdarel.scan_invitation.domain.model

enum class ErrorType {
    ERROR_WRONG_QRCONTENT,
    ERROR_WRONG_EVENT,
    ERROR_TICKET_NOT_FOUND,
    ERROR_TICKET_ACTIVATED,
    ERROR_INSUFFICIENT_PRIVILEGES,
    ERROR_UNKNOWN;

    companion object {
        /**
         * Maps numeric error codes to categories: for example, 409 gives ERROR_TICKET_ACTIVATED,
         * while 500 falls to ERROR_UNKNOWN; no code yields ERROR_WRONG_QRCONTENT.
         */
        fun of(errorCode: Int): ErrorType {
            return when(errorCode) {
                403 -> ERROR_INSUFFICIENT_PRIVILEGES
                404 -> ERROR_TICKET_NOT_FOUND
                409 -> ERROR_TICKET_ACTIVATED
                412 -> ERROR_WRONG_EVENT
                else -> ERROR_UNKNOWN
            }
        }
    }
}
