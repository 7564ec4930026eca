/*
 * Serializable body pairing a registrant id and a numeric verification code with two string
 * identifiers.
 */
package com.valdarel.tribe.registration.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmEmailBodyDto(
    @SerialName("registrant_id") val registrantId: Int,
    @SerialName("verification_code") val verificationCode: Int,
    @SerialName("bluetooth_id") val bluetoothId: String,
    @SerialName("firebase_id") val firebaseId: String)
