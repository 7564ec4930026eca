/*
 * Serializable pair of a user_id and that user's online flag, keyed in JSON by the property names.
 */
package com.valdarel.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class OnlineStatusDto(
    val user_id: Long,
    val online: Boolean
)
