/*
 * Holds a list of UnSubscriberUserInfo items plus a count, which is stored separately from the
 * list size.
 */
package com.valdarel.personal_profile.domain.entity

data class UnSubscriberUserEntity(
    val info: List<UnSubscriberUserInfo>,
    val unSubscriberCount: Int
)
