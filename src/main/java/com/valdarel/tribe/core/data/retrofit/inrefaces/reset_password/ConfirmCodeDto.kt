/*
 * JSON payload pairing an email with a numeric code, serialized under the key verification_code.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmCodeDto(
    val email: String,
    @SerialName("verification_code")
    val verificationCode: Int,
)
