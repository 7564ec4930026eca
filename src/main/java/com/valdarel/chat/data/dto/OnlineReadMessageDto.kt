/*
 * Serializable payload with one message_id; kotlinx.serialization uses the snake_case property
 * name as the JSON key.
 */
package com.valdarel.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class OnlineReadMessageDto(
    val message_id: Long
)
