package com.valdarel.add_member_to_event.data.dto

import kotlinx.serialization.Serializable

/**
 * A page of users to invite to an event; only its content is read.
 */
@Serializable
data class InviteToEventDto(
    val content: List<InvitingUserDto>
)
