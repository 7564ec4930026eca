/*
 * Maps HTTP status codes to ServerResponseError values, with a separate mapping for ticket calls.
 */
package com.valdarel.send_invitation.data

import com.valdarel.send_invitation.domain.ServerResponseError

interface ThrowException {
    fun throwException(code: Int): ServerResponseError

    fun throwExceptionForTicket(code: Int): ServerResponseError
}
