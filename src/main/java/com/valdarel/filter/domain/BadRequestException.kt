/*
 * Marks a bad request and carries no message, cause or data.
 */
package com.valdarel.filter.domain

class BadRequestException : Exception()
