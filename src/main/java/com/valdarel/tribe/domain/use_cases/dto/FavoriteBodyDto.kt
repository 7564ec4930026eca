/*
 * Serializable request body pairing a user id string with an event id.
 */
package com.valdarel.tribe.domain.use_cases.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteBodyDto(
    val user_id: String,
    val event_id: Int
)
