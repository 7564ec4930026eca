/*
 * Diffs message lists for the messages adapter: rows match by messageId, and a matched row is
 * redrawn only when the whole entity differs by ==, so an edited message updates in place.
 */
package com.valdarel.chat.presentation.adapters.messages_adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.chat.domain.entity.MessagesContentEntity

class MessagesItemComparator : DiffUtil.ItemCallback<MessagesContentEntity>() {
    override fun areItemsTheSame(
        oldItem: MessagesContentEntity,
        newItem: MessagesContentEntity
    ): Boolean {
        return oldItem.messageId == newItem.messageId
    }

    override fun areContentsTheSame(
        oldItem: MessagesContentEntity,
        newItem: MessagesContentEntity
    ): Boolean {
        return oldItem == newItem
    }
}
