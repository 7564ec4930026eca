/*
 * Serializable record pairing an event type's numeric id with its name.
 */
package com.valdarel.personal_profile.data.dto.user_settings_dto

import kotlinx.serialization.Serializable

@Serializable
data class EventTypeDto(
    val id: Int,
    val type_name: String
)
