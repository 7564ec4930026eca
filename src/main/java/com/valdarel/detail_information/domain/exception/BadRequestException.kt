/*
 * Pairs a message-less exception with a check for 4xx status codes.
 */
package com.valdarel.detail_information.domain.exception

class BadRequestException : Exception()

/**
 * The range is inclusive, so 409 also passes here; check isParticipantExist first to tell the two
 * apart.
 */
internal fun isBadRequest(code: Int) = code in 400..499
