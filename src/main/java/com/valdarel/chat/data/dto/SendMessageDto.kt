/*
 * Serializable pair of a chat_id and the message text content, keyed in JSON by the property
 * names.
 */
package com.valdarel.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageDto(
    val chat_id: Long,
    val content: String
)
