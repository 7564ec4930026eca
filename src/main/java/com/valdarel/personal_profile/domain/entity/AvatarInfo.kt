/*
 * Holds a non-null avatar URL with a withToken flag that defaults to true.
 */
package com.valdarel.personal_profile.domain.entity

data class AvatarInfo(
    val avatarUrl : String,
    val withToken: Boolean = true
)
