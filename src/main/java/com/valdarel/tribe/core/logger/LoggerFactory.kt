/*
 * Builds a RemoteLogger for a given key and value pair.
 */
package com.valdarel.tribe.core.logger

interface LoggerFactory {
    fun createLogger(key: String, value: String): RemoteLogger
}
