/*
 * Holds the token pair and user id decoded from snake_case JSON keys; each field is required when
 * decoding.
 */
package com.valdarel.tribe.registration.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokensDto(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("user_id") val userId: Int)
