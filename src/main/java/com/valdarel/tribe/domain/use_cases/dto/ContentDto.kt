/*
 * Holds one event's content for JSON encoding and decoding with kotlinx.serialization, binding
 * each property to its same-named key and delegating address and participants to their own DTOs.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.EventAddressDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.EventMembersDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present or decoding
 * fails; nullable properties accept JSON null, while the other five need values.
 */
@Serializable
data class ContentDto(
    @SerialName("avatarUrl")
    val avatarUrl: List<String>,
    @SerialName("eventAddress")
    val eventAddress: EventAddressDto?,
    @SerialName("eventId")
    val eventId: Int,
    @SerialName("eventName")
    val eventName: String,
    @SerialName("eventType")
    val eventType: String,
    @SerialName("favoriteEvent")
    val favoriteEvent: Boolean?,
    @SerialName("isPrivate")
    val isPrivate: Boolean,
    @SerialName("startTime")
    val startTime: String?,
    @SerialName("isFinished")
    val isFinished: Boolean?,
    @SerialName("organizerUsername")
    val organizerUsername: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("isPresenceOfAlcohol")
    val isPresenceOfAlcohol: Boolean?,
    @SerialName("participants")
    val participants: List<EventMembersDto>?,
    @SerialName("isFree")
    val isFree: Boolean?
)
