/*
 * Serializable participant entry pairing a participant's Int id with an optional avatar URL.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsersWhoParticipantsOfEvent(
    @SerialName("participant_avatar_url")
    val participantAvatarUrl: String?,
    @SerialName("participant_id")
    val participantId: Int,
)
