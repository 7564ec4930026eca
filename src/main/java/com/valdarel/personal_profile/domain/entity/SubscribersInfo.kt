/*
 * Immutable data class for one subscriber entry: profile fields and chatId may be null, three
 * flags are required, and loading defaults to false.
 */
package com.valdarel.personal_profile.domain.entity

data class SubscribersInfo(
    val id: Int,
    val username: String?,
    val userAvatar: String?,
    val firstName: String?,
    val lastName: String?,
    val chatId: Long?,
    val isUserSubscribeToSubscriber: Boolean,
    val followings: Boolean,
    val observeOwnAccount: Boolean,
    val loading: Boolean = false
)
