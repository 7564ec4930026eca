/*
 * Holds one event's full display data and passes shimmerOn, eventId and favoriteEvent up to
 * ContentEntityBase so code can handle it through the base type.
 */
package com.example.feed.domain.entity

data class ContentEntity(
    val avatarUrl: String,
    val eventAddress: EventAddressEntity,
    override val eventId: Int,
    val eventName: String,
    val eventType: String,
    override var favoriteEvent: Boolean,
    val isPrivate: Boolean,
    val startTime: String,
    val startDate: String,
    val isFinished: Boolean?,
    val organizerUsername: String,
    val description: String,
    val isPresenceOfAlcohol: Boolean?,
    val participants: List<EventMembersEntity>?,
    val myId: Int?,
    val isFree: Boolean,
    override val shimmerOn: Boolean = false
) : ContentEntityBase(shimmerOn, eventId, favoriteEvent)
