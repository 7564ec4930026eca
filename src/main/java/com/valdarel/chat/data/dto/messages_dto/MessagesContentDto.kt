/*
 * Serializable message as JSON carries it: SerialName maps the snake_case keys onto camelCase
 * properties, and only author and chat_id are non-null, so content, created_at, message_id and
 * is_read may arrive as null.
 */
package com.valdarel.chat.data.dto.messages_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessagesContentDto(
    @SerialName("author")      val authorDto: AuthorDto,
    @SerialName("chat_id")     val chatId: Long,
    val content: String?,
    @SerialName("created_at")  val createdAt: String?,
    @SerialName("message_id")  val messageId: Long?,
    @SerialName("is_read")     val isRead: Boolean?,
)
