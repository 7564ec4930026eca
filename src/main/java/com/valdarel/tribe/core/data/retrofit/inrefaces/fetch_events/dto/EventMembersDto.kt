/*
 * Pairs a required participant id with an avatar URL that may be null.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventMembersDto (
    val participant_id: Int,
    val participant_avatar_url: String?,
)
