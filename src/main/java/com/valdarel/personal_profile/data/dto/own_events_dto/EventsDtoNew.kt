package com.valdarel.personal_profile.data.dto.own_events_dto

import kotlinx.serialization.Serializable

/**
 * One page of the organiser's events; only the items are read.
 */
@Serializable
data class EventsDtoNew(
    val content: List<Content>
)
