package com.valdarel.detail_information.domain.exception

/**
 * Raised for any 4xx reply; isBadRequest defines the exact range.
 */
class BadRequestException : Exception()
