package com.valdarel.chat.data.db

/**
 * messageId and isRead may be null; createdAt stays a String.
 */
data class MessageContentDb(
    val messageId: Long?,
    val authorDb: AuthorDb,
    val chatId: Long,
    val content: String?,
    val createdAt: String?,
    val isRead: Boolean?
)
