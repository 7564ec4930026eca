/*
 * Pairs a message-less exception with a check for status codes 500 through 599 inclusive.
 */
package com.valdarel.detail_information.domain.exception

class ServerException : Exception()

internal fun isServerException(code: Int) = code in 500..599
