/*
 * Serializable event participant: numeric id and an avatar URL that may be absent.
 */
package com.valdarel.tribe.domain.use_cases.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventMembersDto(
    val participant_id: Int,
    val participant_avatar_url: String?
)
