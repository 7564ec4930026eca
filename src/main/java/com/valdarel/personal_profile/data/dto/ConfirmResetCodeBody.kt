/*
 * Serializable class that pairs an email with an integer verification code.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmResetCodeBody(
    val email: String,
    val verification_code: Int
)
