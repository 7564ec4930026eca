/*
 * Common base holding the shimmer flag, the event id and a mutable favorite flag.
 */
package com.example.feed.domain.entity

abstract class ContentEntityBase(
    open val shimmerOn: Boolean = false,
    open val eventId: Int,
    open var favoriteEvent: Boolean,
)
