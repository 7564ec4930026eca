/*
 * Serializable class that pairs a user id with the old and new passwords.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordBody(
    val user_id: Int,
    val old_password: String,
    val new_password: String
)
