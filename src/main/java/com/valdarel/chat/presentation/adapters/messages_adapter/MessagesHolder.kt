/*
 * Common bind contract through which the messages adapter fills both row kinds, passing chat-level
 * details with each message.
 */
package com.valdarel.chat.presentation.adapters.messages_adapter

import com.valdarel.chat.domain.entity.MessagesContentEntity

interface MessagesHolder {

    fun bind(
        message: MessagesContentEntity,
        isGroup: Boolean = false,
        authorId: Int?,
        chatAvatar: String?,
        chatName: String?
    )
}
