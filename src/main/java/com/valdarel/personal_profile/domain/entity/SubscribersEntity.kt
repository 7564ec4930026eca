/*
 * Groups subscriber entries with a count that is stored separately from the list's size.
 */
package com.valdarel.personal_profile.domain.entity

data class SubscribersEntity(
    val subscribersInfo : List<SubscribersInfo>,
    val subscribersCount : Int
)
