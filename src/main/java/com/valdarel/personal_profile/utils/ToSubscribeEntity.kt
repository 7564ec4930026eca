/*
 * Subscription control state: whether the user is subscribed and whether a request is in progress.
 */
package com.valdarel.personal_profile.utils

data class ToSubscribeEntity(
    val subscribed: Boolean,
    val loading: Boolean
)
