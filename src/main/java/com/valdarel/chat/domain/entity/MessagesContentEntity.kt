/*
 * Domain form of one message; unlike the DTO, messageId and isRead are non-null, and myId is a
 * flag, not an id.
 */
package com.valdarel.chat.domain.entity

data class MessagesContentEntity(
    val authorEntity: AuthorEntity,
    val chatId: Long,
    val content: String?,
    val createdAt: String?,
    val myId: Boolean,
    val messageId: Long,
    val isRead: Boolean,
    val userStatus: UserStatus
)
