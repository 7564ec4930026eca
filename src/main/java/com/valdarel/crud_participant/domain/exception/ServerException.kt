package com.valdarel.crud_participant.domain.exception

class ServerException: Exception()

/**
 * Inclusive 500..599; codes outside 400..599 match none of these checks.
 */
fun isServerException(code: Int): Boolean {
    return code in 500..599
}
