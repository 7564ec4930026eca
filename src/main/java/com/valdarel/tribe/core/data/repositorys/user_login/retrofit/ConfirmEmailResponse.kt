/*
 * Holds the tokens and user id returned after an email is confirmed.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the three keys is missing.
 */
@Serializable
internal data class ConfirmEmailResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("user_id") val userId: Int
)
