/*
 * A closed set of singleton failure kinds, so a when over ResponseException can be exhaustive
 * without an else branch.
 */
package com.valdarel.scan_invitation.domain.exception

sealed class ResponseException : Exception() {
    object InternalServerException : ResponseException()
    object NetworkException : ResponseException()
    object BadRequestException : ResponseException()
    object UnknownException : ResponseException()
}
