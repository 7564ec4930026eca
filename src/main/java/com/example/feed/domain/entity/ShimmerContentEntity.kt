/*
 * Content entity that passes a shimmer flag, an event id and a mutable favorite flag on to
 * ContentEntityBase.
 */
package com.example.feed.domain.entity

data class ShimmerContentEntity(
    override val shimmerOn: Boolean,
    override val eventId: Int,
    override var favoriteEvent: Boolean

): ContentEntityBase(shimmerOn, eventId, favoriteEvent)
