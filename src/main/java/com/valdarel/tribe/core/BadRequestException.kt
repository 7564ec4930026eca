/*
 * Exception with no message or cause; only its type signals a bad request.
 */
package com.valdarel.tribe.core

class BadRequestException : Exception()
