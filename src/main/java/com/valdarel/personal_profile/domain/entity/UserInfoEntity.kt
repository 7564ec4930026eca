/*
 * Immutable profile snapshot: username, age, avatar, full name and chatId may be null, while
 * professions, interests, the two counts and the three flags are required.
 */
package com.valdarel.personal_profile.domain.entity

data class UserInfoEntity(
    val username: String?,
    val age: Int?,
    val professions: List<String>,
    val interests: List<EventTypeEntity>,
    val userId: Int,
    val avatarUrl: String?,
    val fullName: String?,
    val subscribersCount: Int,
    val following: Int,
    val isFollowed: Boolean,
    val isFollowing: Boolean,
    val chatId: Long?,
    val isPromoterOrCashier: Boolean,
)
