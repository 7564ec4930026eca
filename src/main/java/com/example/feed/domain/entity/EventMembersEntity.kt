/*
 * Holds one participant's id and an avatar URL that may be null.
 */
package com.example.feed.domain.entity

data class EventMembersEntity(
    val participantId: Int,
    val participantAvatarUrl: String?
)
