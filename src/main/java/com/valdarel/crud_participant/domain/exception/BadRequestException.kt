/*
 * Client-side failure type, plus a check that a status code lies in 400 to 499.
 */
package com.valdarel.crud_participant.domain.exception

class BadRequestException: Exception()

/**
 * 409 also passes this range, so it overlaps isParticipantExist.
 */
val Int.isBadRequest: Boolean get() {
    return this in 400..499
}
