/*
 * Request body serialized with kotlinx.serialization; firebaseId and phoneNumber map to snake_case
 * JSON keys, and the other fields keep their property names.
 */
package com.valdarel.tribe.core.data.repositorys.social

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialBodyDto(
    val email: String?,
    @SerialName("firebase_id") val firebaseId: String,
    @SerialName("phone_number") val phoneNumber: String?,
    val username: String?,
)
