/*
 * Holds the tokens and the numeric user id that a token refresh returns, read from snake_case JSON
 * keys.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.token_refresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenRefreshResponseDto(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("user_id") val userId: Int
)
