/*
 * Holds a participant's name, phone number and Telegram username for kotlinx.serialization.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * It matches EditParticipantBody except that it carries a Long eventId, sent as event_id, instead
 * of a participant id.
 */
@Serializable
data class ParticipantBody(
    val firstname: String,
    val lastname: String,
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("telegram_username")
    val telegramUsername: String,
    @SerialName("event_id")
    val eventId: Long,
)
