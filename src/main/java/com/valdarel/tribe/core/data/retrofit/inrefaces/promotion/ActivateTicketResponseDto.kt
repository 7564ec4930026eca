/*
 * Decodes a ticket activation response: the participant's name and phone from snake_case keys,
 * plus participant_count.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivateTicketResponseDto(
    @SerialName("firstname") val firstName: String,
    @SerialName("lastname") val lastName: String,
    @SerialName("phone_number") val phoneNumber: String,
    @SerialName("participant_count") val participantCount: Int
)
