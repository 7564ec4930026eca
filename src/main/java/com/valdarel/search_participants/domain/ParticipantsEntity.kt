/*
 * Domain record for one event participant: name, phone, ticket identifiers, invitation channels
 * and update permission.
 */
package com.valdarel.search_participants.domain

data class ParticipantsEntity(
    val participantId: Int,
    val canUpdateInfo: Boolean,
    val firstname: String,
    val invitedViaTelegram: Boolean,
    val invitedViaWhatsapp: Boolean,
    val lastname: String,
    val phoneNumber: String,
    val ticketId: Int,
    val ticketUrl: String,
    val telegramUsername: String,
)
