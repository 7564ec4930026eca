/*
 * Exception with no message or cause, signalling a server-side failure.
 */
package com.valdarel.filter.domain

class ServerException : Exception()
