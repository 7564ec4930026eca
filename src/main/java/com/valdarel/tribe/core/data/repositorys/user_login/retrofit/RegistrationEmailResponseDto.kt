/*
 * Reads the registrant id from the email registration response's registrant_id field.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegistrationEmailResponseDto(
    @SerialName("registrant_id") val registrantId: Int
)
