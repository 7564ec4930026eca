/*
 * Serializable event type with an Int id; the name is read from the JSON key type_name.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTypeInfoDto(
    val id: Int,
    @SerialName("type_name")
    val typeName: String
)
