/*
 * Summary of new messages: text, a required creation time and an optional unread count.
 */
package com.valdarel.chat.domain.entity

data class CheckNewMessagesEntity(
    val content: String?,
    val createdAt: String,
    val unreadMessagesCount: Long?
)
