/*
 * Holds one chat's summary data (last message, unread count, participants' details) for
 * kotlinx.serialization, with property names matching the serialized snake_case keys.
 */
package com.valdarel.chat.data.dto.available_chat_dto

import com.valdarel.chat.domain.entity.UserStatus
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, even for
 * nullable fields, which accept only an explicit null.
 */
@Serializable
data class AvailableChatsContent(
    val last_message: String?,
    val chat_id: Long,
    val last_message_time: String?,
    val unread_message_count: Long?,
    val chat_avatar: String?,
    val is_group: Boolean?,
    val chat_name: String?,
    val author_name: String?,
    val author_surname: String?,
    val is_second_participant_online: Boolean?,
    val author_id: Int?,
    val event_id: Int?,
    val second_participant_status: UserStatus?
)
