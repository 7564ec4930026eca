package com.valdarel.tribe.registration.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's answer to an email registration: the registrant id and the code emailConfirm expects.
 */
@Serializable
data class RegistrationEmailResponseDto(
    @SerialName("registrant_id") val registrantId: Int,
    val code: Int)
