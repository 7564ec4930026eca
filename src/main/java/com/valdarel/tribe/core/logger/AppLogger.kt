/*
 * Forwards logging to an injected RemoteLogger and builds tagged loggers through an injected
 * LoggerFactory.
 */
package com.valdarel.tribe.core.logger

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val TAG = "TAG"

object AppLogger : RemoteLogger, KoinComponent {

    private val remoteLogger: RemoteLogger by inject()
    private val factory: LoggerFactory by inject()

    override fun log(message: String) = remoteLogger.log(message)

    override fun error(error: Throwable) = remoteLogger.error(error)

    /**
     * The key is always the TAG constant; only the value varies.
     */
    fun withTag(value: String): RemoteLogger = factory.createLogger(TAG, value)
}
