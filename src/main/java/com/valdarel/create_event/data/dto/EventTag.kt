/*
 * Serializable tag record pairing a Long id with a name string.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventTag(
    val id: Long,
    val name: String
)
