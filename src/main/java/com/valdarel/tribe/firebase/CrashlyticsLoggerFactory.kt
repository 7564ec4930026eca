/*
 * Builds RemoteLoggers that all share the factory's one Crashlytics instance, after setting one
 * custom key/value on it.
 */
package com.valdarel.tribe.firebase

import com.valdarel.tribe.core.logger.LoggerFactory
import com.valdarel.tribe.core.logger.RemoteLogger
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

class CrashlyticsLoggerFactory : LoggerFactory {

    private val local = Firebase.crashlytics

    override fun createLogger(key: String, value: String): RemoteLogger {
        // Custom keys are global to Crashlytics, so this pair stays attached to every later
        // report, not only this logger's.
        local.setCustomKeys { key(key, value) }
        return CrashlyticsLogger(local)
    }
}
