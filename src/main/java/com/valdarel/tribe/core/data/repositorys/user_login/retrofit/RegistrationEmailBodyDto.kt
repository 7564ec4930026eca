/*
 * Request body for email registration; userName is sent under the JSON key username.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegistrationEmailBodyDto(
    val email: String,
    val password: String,
    @SerialName("username") val userName: String
)
