/*
 * Request body for social login, with snake_case JSON keys set by SerialName; every field defaults
 * to an empty string, and Required makes each key mandatory when decoding.
 */
package com.valdarel.tribe.registration.data.retrofit.social_login

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialBodyDto(
    @Required
    val email: String = "",
    @Required
    val password: String = "",
    @Required
    @SerialName("user_id")
    val userId: String = "",
    @Required
    @SerialName("bluetooth_id")
    val bluetoothId: String = "",
    @Required
    @SerialName("firebase_id")
    val firebaseId: String = "",
    @Required
    @SerialName("phone_number")
    val phoneNumber: String = ""
)
