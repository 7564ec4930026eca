/*
 * Describes one user; with no SerialName, each property name is also its serialized key.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UnSubscribersUsers(
    val user_id: Int,
    val username: String,
    val user_avatar: String,
    val first_name: String,
    val last_name: String
)
