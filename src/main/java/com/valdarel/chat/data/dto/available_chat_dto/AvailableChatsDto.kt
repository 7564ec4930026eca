/*
 * Serializable wrapper holding a list of AvailableChatsContent items under the JSON key content.
 */
package com.valdarel.chat.data.dto.available_chat_dto

import kotlinx.serialization.Serializable

@Serializable
data class AvailableChatsDto(
    val content: List<AvailableChatsContent>
)
