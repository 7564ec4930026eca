/*
 * JSON payload that decodes an access token, a refresh token and a user id from snake_case keys.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmCodeResponseDto(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("user_id")
    val userId: Long,
)
