/*
 * Marker exception with no message or cause attached.
 */
package com.valdarel.create_event.domain

class ServerException : Exception()
