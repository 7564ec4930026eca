/*
 * Decodes a participant record from its serialized keys and hands every field, unchanged, to a
 * caller-supplied Mapper that builds the target type.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present, though
 * the nullable ones may carry null.
 */
@Serializable
data class ParticipantDto(
    @SerialName("can_update_info")
    val canUpdateInfo: Boolean,
    @SerialName("potential_participant_id")
    val participantId: Int,
    @SerialName("firstname")
    val firstname: String,
    @SerialName("invited_via_telegram")
    val invitedViaTelegram: Boolean?,
    @SerialName("invited_via_whatsapp")
    val invitedViaWhatsapp: Boolean?,
    @SerialName("lastname")
    val lastname: String,
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("ticket_id")
    val ticketId: Int?,
    @SerialName("ticket_url")
    val ticketUrl: String?,
    @SerialName("telegram_username")
    val telegramUsername: String?
) {
    /**
     * Arguments follow Mapper.map's order, where participantId precedes canUpdateInfo, unlike the
     * constructor; null optional fields are left for the mapper to handle.
     */
    fun <T>map(mapper: Mapper<T>) = mapper.map(
        participantId,
        canUpdateInfo,
        firstname,
        invitedViaTelegram,
        invitedViaWhatsapp,
        lastname,
        phoneNumber,
        ticketId,
        ticketUrl,
        telegramUsername
    )

    /**
     * The implementation alone chooses T, and DTO map returns its result directly.
     */
    interface Mapper<T> {
        fun map(
            participantId: Int,
            canUpdateInfo: Boolean,
            firstname: String,
            invitedViaTelegram: Boolean?,
            invitedViaWhatsapp: Boolean?,
            lastname: String,
            phoneNumber: String,
            ticketId: Int?,
            ticketUrl: String?,
            telegramUsername: String?
        ): T
    }
}
