/*
 * One stored chat message row, with the author's columns inlined through embedding.
 */
package com.valdarel.chat.data.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MessageContentDb(
    @PrimaryKey(autoGenerate = true) val messageId: Long?,
    @Embedded val authorDb: AuthorDb,
    val chatId: Long,
    val content: String?,
    val createdAt: String?,
    val isRead: Boolean?
)
