/*
 * Serializable class that holds a user id plus access and refresh tokens.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmCodeDto(
    val user_id: Int,
    val access_token: String,
    val refresh_token: String
)
