/*
 * Contract for sending plain messages and throwables to a logger.
 */
package com.valdarel.tribe.core.logger

interface RemoteLogger {
    fun log(message: String)
    fun error(error: Throwable)
}
