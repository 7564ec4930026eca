package com.valdarel.detail_information.domain.exception

/**
 * Raised for 5xx replies; isServerException defines the exact range.
 */
class ServerException : Exception()
