/*
 * Server failure type, recognised by any status code from 500 to 599 inclusive.
 */
package com.valdarel.crud_participant.domain.exception

class ServerException: Exception()

val Int.isServerException: Boolean get() {
    return this in 500..599
}
