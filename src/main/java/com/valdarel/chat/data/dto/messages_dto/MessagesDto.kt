/*
 * Serializable wrapper holding the MessagesContentDto list under the JSON key content.
 */
package com.valdarel.chat.data.dto.messages_dto

import kotlinx.serialization.Serializable

@Serializable
data class MessagesDto(
    val content: List<MessagesContentDto>
)
