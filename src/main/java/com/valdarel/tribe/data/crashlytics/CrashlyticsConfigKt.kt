/*
 * Turns on Crashlytics crash report collection through the Firebase Crashlytics instance.
 */
package com.valdarel.tribe.data.crashlytics

import android.app.Application
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

fun Application.configCrashlytics() {
    val crashlytics = Firebase.crashlytics
    crashlytics.setCrashlyticsCollectionEnabled(true)
}
