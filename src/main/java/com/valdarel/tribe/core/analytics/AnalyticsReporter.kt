package com.valdarel.tribe.core.analytics

interface AnalyticsReporter {
    /**
     * Each pair is a parameter name and its value. With zero pairs the event is sent alone.
     */
    fun sendEvent(event: String, vararg params: Pair<String, String>)
}
