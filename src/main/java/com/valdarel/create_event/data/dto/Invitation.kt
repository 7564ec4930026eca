/*
 * Serializable invited-user record whose snake_case JSON keys map onto camelCase properties.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId is non-null; the names, avatar and username may each be null.
 */
@Serializable
data class Invitation(
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("user_avatar") val userAvatar: String?,
    @SerialName("user_id") val userId: Long,
    @SerialName("username") val username: String?
)
