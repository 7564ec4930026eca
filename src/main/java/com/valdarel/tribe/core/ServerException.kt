/*
 * Declares an exception type that carries no message or cause of its own.
 */
package com.valdarel.tribe.core

class ServerException : Exception() {
}
