/*
 * Carries the code and identifiers sent to confirm an email registration.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names map to snake_case JSON keys through SerialName.
 */
@Serializable
internal data class ConfirmEmailBodyDto(
    @SerialName("firebase_id") val firebaseId: String,
    @SerialName("registrant_id") val registrantId: Int,
    @SerialName("verification_code") val verificationCode: Int,
)
