/*
 * Existing-participant failure type, recognised only by the exact status code 409.
 */
package com.valdarel.crud_participant.domain.exception

class ParticipantExistException: Exception()

val Int.isParticipantExist: Boolean get() {
    return this == 409
}
