/*
 * Holds one user entry decoded from JSON by kotlinx.serialization, with each snake_case key mapped
 * to a camelCase property through @SerialName.
 */
package com.valdarel.personal_profile.data.dto.unsubscriber_users_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user_id must be a non-null integer; the two names, avatar and username accept JSON null.
 */
@Serializable
data class UnSubscriberUsersContentDto(
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("user_avatar")
    val userAvatar: String?,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("username")
    val username: String?
)
