/*
 * Request body with a single email field, serialized under the key email.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestEmailCodeToResetPasswordBodyDto(
    val email: String
)
