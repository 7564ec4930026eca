/*
 * Request body listing the ids of users invited to an event.
 */
package com.valdarel.add_member_to_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsersToInvite(
    @SerialName("invited_user_ids") val invitedUserIds: List<Long>
)
