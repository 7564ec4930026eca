/*
 * Decodes the login response's snake_case user id, access token and refresh token into camelCase
 * properties.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LoginResponseDto(
    @SerialName("user_id") val userId: Int,
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String
)
