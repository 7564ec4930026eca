/*
 * Serializable body pairing a string user_id with a Long event_id.
 */
package com.valdarel.detail_information.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteBodyDto(
    val user_id: String,
    val event_id: Long
)
