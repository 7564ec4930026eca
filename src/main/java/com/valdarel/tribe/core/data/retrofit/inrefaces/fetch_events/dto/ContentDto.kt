/*
 * Describes one event entry as decoded by kotlinx.serialization, with a nested address and
 * participant list.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails on a missing field unless the Json
 * configuration treats absent nullable fields as null.
 */
@Serializable
data class ContentDto(
    val avatarUrl: List<String>,
    val eventAddress: EventAddressDto?,
    val eventId: Int,
    val eventName: String,
    val eventType: String,
    val favoriteEvent: Boolean?,
    val isPrivate: Boolean,
    val startTime: String?,
    val isFinished: Boolean?,
    val organizerUsername: String?,
    val description: String?,
    val isPresenceOfAlcohol: Boolean?,
    val participants: List<EventMembersDto>?,
    val isFree: Boolean?
)
