/*
 * Both fields default to null, so either one may be absent.
 */
package com.valdarel.personal_profile.domain.entity

data class SubscribeOrNotEntity(
    val userId: Int? = null,
    val isSubscribed: Boolean? = null
)
