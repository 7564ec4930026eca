/*
 * One row of the chat list as the chat adapter binds it; lastMessageTime is shown as given, and a
 * null unreadMessageCount or isGroup is read there as 0 or false.
 */
package com.valdarel.chat.domain.entity

data class AvailableChatsEntity(
    val lastMessage: String?,
    val chatId: Long,
    val lastMessageTime: String,
    val unreadMessageCount: Long?,
    val chatAvatarUrl: String?,
    val isGroup: Boolean?,
    val chatName: String?,
    val authorName: String,
    val isSecondParticipantOnline: Boolean,
    val authorId: Int?,
    val eventId: Int?,
    val secondParticipantStatus: UserStatus?
)
