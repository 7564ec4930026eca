/*
 * Holds the fields that edit a participant: name, phone number and Telegram username, serialized
 * with kotlinx.serialization.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The participantId property is sent under the key potential_participant_id, so renaming the
 * property leaves the JSON unchanged.
 */
@Serializable
data class EditParticipantBody(
    val firstname: String,
    val lastname: String,
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("telegram_username")
    val telegramUsername: String,
    @SerialName("potential_participant_id")
    val participantId: Int,
)
