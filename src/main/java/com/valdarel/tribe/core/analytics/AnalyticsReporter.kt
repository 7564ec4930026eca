/*
 * Contract for sending a named analytics event with string name-value parameter pairs.
 */
package com.valdarel.tribe.core.analytics

interface AnalyticsReporter {
    fun sendEvent(event: String, vararg params: Pair<String, String>)
}

private const val MAX_LENGTH_PARAMETER_NAME = 40
private const val MAX_LENGTH_EVENT_NAME = 40
private const val MAX_LENGTH_PARAMETER_VALUE = 100
