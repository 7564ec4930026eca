/*
 * Request body holding a user id plus old and new email, serialized under snake_case JSON keys.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestEmailCodeBodyDto(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("old_email")
    val oldEmail: String,
    @SerialName("new_email")
    val newEmail: String
)
