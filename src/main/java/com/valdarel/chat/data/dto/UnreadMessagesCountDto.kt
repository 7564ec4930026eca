/*
 * Serializable wrapper for a single unread_message_count integer, keyed in JSON by the property
 * name.
 */
package com.valdarel.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UnreadMessagesCountDto(
    val unread_message_count: Int
)
