/*
 * Implements RemoteLogger by sending messages and exceptions to the given Crashlytics instance and
 * echoing each to Logcat under the CrashlyticsLogger tag.
 */
package com.valdarel.tribe.firebase

import android.util.Log
import com.valdarel.tribe.core.logger.RemoteLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val TAG = "CrashlyticsLogger"

class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) : RemoteLogger {
    override fun log(message: String) {
        crashlytics.log(message)
        Log.d(TAG, message)
    }

    override fun error(error: Throwable) {
        // Crashlytics stores this as a non-fatal report.
        crashlytics.recordException(error)
        Log.e(TAG, "error: CrashlyticsLogger", error)
    }
}
