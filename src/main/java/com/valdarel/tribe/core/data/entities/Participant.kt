/*
 * Holds one participant's name, phone, invitation flags and ticket data as a parcelable value.
 */
package com.valdarel.tribe.core.data.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, telegramUsername included.
 */
@Parcelize
data class Participant(
    val participantId: Int,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val invitedViaTelegram: Boolean,
    val invitedViaWhatsapp: Boolean,
    val canUpdateInfo: Boolean,
    val urlTicket: String,
    val ticketId: Int,
    val telegramUsername: String = "",
) : Parcelable
