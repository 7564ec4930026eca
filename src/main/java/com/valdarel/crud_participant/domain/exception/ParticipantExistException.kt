package com.valdarel.crud_participant.domain.exception

class ParticipantExistException: Exception()

/**
 * Only 409 matches, and it also falls inside isBadRequest's 400..499 range.
 */
fun isParticipantExist(code: Int): Boolean {
    return code == 409
}
