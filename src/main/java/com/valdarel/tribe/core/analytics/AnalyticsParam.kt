/*
 * String keys for parameters attached to analytics events.
 */
package com.valdarel.tribe.core.analytics

object AnalyticsParam {
    const val CHECKED_CATEGORIES = "checked_categories"
    const val CHECKED_EVENTS = "checked_events"
    const val ADD_TO_FAVORITE = "favorite_event"
}
