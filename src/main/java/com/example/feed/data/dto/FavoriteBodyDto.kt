/*
 * Serializable body pairing a user id with an event id under snake_case JSON keys.
 */
package com.example.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteBodyDto(
    @SerialName("user_id")
    val user_id: String,
    @SerialName("event_id")
    val event_id: Int
)
