/*
 * Decodes one subscriber entry; JSON keys user_id and chat_id map to id and chatId, while the
 * other keys must match the property names exactly.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and is_user_subscribe_to_subscriber are non-nullable; every other field accepts a JSON
 * null.
 */
@Serializable
data class SubscribersDto (
    @SerialName("user_id")
    val id : Int,
    val username: String?,
    val user_avatar: String?,
    val first_name: String?,
    val last_name: String?,
    val is_user_subscribe_to_subscriber : Boolean,
    @SerialName("chat_id")
    val chatId: Long?,
)
