package com.valdarel.detail_information.domain.exception

/**
 * Only 409 matches; test this before isBadRequest, which also accepts 409.
 */
internal fun isParticipantExist(code: Int) = code == 409
