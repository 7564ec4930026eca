/*
 * Marker exception based on IllegalArgumentException, with no message or extra fields.
 */
package com.valdarel.tribe.core.errors

class BadRequestException : IllegalArgumentException()
