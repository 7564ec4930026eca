/*
 * String keys used as analytics event names when reporting user actions.
 */
package com.valdarel.tribe.core.analytics

object AnalyticsEvent {
    const val ON_BOARDING = "on_boarding"
    const val LOGOUT = "logout"
    const val LOGIN_VK = "login_VK"
    const val LOGIN_GOOGLE = "login_google"
    const val LOGIN_EMAIL = "login_email"
    const val FILTER = "filter"
    const val ADD_TO_FAVORITE = "add_to_favorite"
}
