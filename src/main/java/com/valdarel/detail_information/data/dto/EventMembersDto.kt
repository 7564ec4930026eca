/*
 * Models one event participant decoded from JSON via kotlinx.serialization.
 */
package com.valdarel.detail_information.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties match JSON keys except participant_user_name; only participant_id is non-null.
 */
@Serializable
data class EventMembersDto(
    val participant_id: Int,
    val participant_avatar_url: String?,
    @SerialName("participant_username")
    val participant_user_name: String?,
    val participant_name: String?
)
