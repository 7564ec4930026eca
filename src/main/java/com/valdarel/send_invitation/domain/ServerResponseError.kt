/*
 * Singleton failure types that the delegate maps to ErrorType values by type.
 */
package com.valdarel.send_invitation.domain

sealed class ServerResponseError : Exception() {
    object ServerException : ServerResponseError()
    object BadRequestException : ServerResponseError()
    object EventIsAlreadyStarted : ServerResponseError()
}
