package com.valdarel.detail_information.domain.exception

/**
 * True for 400 through 499 inclusive, so 409 also matches here.
 */
internal fun isBadRequest(code: Int) = code in 400..499
