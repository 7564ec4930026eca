/*
 * Holds the tokens and numeric user id from the social login endpoint, read from snake_case JSON
 * keys.
 */
package com.valdarel.tribe.core.data.repositorys.social

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialRequestDto(
	@SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("user_id")
    val userId: Int
)
