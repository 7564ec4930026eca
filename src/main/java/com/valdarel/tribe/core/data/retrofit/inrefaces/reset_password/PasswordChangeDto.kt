/*
 * Request body for a password change, serialized with snake_case JSON keys user_id, old_password
 * and new_password.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordChangeDto(
    @SerialName("user_id") val userId: Long,
    @SerialName("old_password") val oldPassword: String,
    @SerialName("new_password") val newPassword: String
)
