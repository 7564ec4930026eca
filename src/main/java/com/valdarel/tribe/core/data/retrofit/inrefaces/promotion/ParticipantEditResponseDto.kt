/*
 * Decodes the edit reply, reading the JSON key potential_participant_id into id.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantEditResponseDto(
    @SerialName("potential_participant_id")
    private val id: Int
)
