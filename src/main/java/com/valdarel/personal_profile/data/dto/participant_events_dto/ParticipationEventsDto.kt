package com.valdarel.personal_profile.data.dto.participant_events_dto

import kotlinx.serialization.Serializable

/**
 * One page of the events the user takes part in; only the items are read.
 */
@Serializable
data class ParticipationEventsDto(
    val content: List<ParticipationContent>
)
