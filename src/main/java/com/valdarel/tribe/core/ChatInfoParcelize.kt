/*
 * Parcelable chat summary for a Bundle. The id, avatar and names may be null, while eventId,
 * unread count and deleted flag have defaults.
 */
package com.valdarel.tribe.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatInfoParcelize(
    val chatId: Long?,
    val chatAvatar: String?,
    val chatName: String?,
    val authorFullName: String?,
    val isGroup: Boolean,
    val authorId: Int,
    val eventId: Int? = null,
    val isOnline: Boolean,
    val unreadMessagesCount: Int = 0,
    val isDeleted: Boolean = false
) : Parcelable
