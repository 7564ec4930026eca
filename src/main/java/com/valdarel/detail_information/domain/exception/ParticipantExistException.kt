/*
 * Pairs a message-less exception with a check that matches status 409 only.
 */
package com.valdarel.detail_information.domain.exception

class ParticipantExistException : Exception()

internal fun isParticipantExist(code: Int) = code == 409
