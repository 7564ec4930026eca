/*
 * Sends analytics events to Firebase Analytics, trimming names and values before logging.
 */
package com.valdarel.tribe.core.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class FirebaseReporter(context: Context) : AnalyticsReporter {
    private val fb: FirebaseAnalytics

    init {
        fb = FirebaseAnalytics.getInstance(context)
    }

    // Event names and parameter names are cut to 40 characters, parameter values to 100
    override fun sendEvent(event: String, vararg params: Pair<String, String>) {
        // Each pair becomes one parameter of the logged event; take keeps shorter strings whole,
        // and a 45-character name keeps its first 40.
        fb.logEvent(event.take(40)) {
            params.forEach { (name, value) ->
                param(name.take(40), value.take(100))
            }
        }
    }
}
