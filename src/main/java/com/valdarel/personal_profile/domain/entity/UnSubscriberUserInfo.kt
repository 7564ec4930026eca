/*
 * One user entry whose nullable name and avatar fields may be missing; isSubscribed and loading
 * both default to false.
 */
package com.valdarel.personal_profile.domain.entity

data class UnSubscriberUserInfo(
    val firstName: String?,
    val lastName: String?,
    val userAvatar: String?,
    val userId: Int,
    val username: String?,
    val isSubscribed: Boolean = false,
    val loading: Boolean = false
)
