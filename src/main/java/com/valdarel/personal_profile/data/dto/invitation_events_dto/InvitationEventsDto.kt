package com.valdarel.personal_profile.data.dto.invitation_events_dto

import kotlinx.serialization.Serializable

/**
 * One page of invitations; totalElements counts all of them, not only this page.
 */
@Serializable
data class InvitationEventsDto(
    val content: List<InvitationContent>,
    val totalElements: Int
)
