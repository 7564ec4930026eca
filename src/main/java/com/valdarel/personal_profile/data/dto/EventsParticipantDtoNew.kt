/*
 * Wraps a serialized object whose content key holds a list of ContentParticipant entries.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventsParticipantDtoNew(
    val content: List<ContentParticipant>
)
