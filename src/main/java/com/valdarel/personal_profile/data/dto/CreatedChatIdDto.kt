/*
 * Serializable holder that decodes a single Long chat id from the key chat_id.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreatedChatIdDto(
    val chat_id: Long
)
