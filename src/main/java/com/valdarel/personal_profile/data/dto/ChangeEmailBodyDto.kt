/*
 * Serializable request body for changeEmail; its userId property is written under the
 * verification_code key.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailBodyDto(
    @SerialName("verification_code") val userId : Int,
    @SerialName("old_email") val oldEmail : String,
    @SerialName("new_email") val newEmail : String
)
