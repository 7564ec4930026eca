/*
 * Serializable tag record pairing a Long id with its name.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TagItemDto(
    val id: Long,
    val name: String,
)
