/*
 * Marker exception that carries no message or cause of its own.
 */
package com.valdarel.create_event.domain

class BadRequestException : Exception()
