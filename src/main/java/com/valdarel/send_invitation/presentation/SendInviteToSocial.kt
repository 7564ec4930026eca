/*
 * Opens external apps to deliver a participant's ticket. It can open a dialer with the
 * participant's phone, a WhatsApp chat prefilled with the ticket link, or a Telegram chat.
 * openSocialWithNumber picks WhatsApp or Telegram from the ticket's checkedWhatsApp flag. When the
 * target app is missing, a long Toast is shown instead of letting ActivityNotFoundException
 * escape.
 */
package com.valdarel.send_invitation.presentation

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valdarel.send_invitation.domain.TicketEntity

private const val TELEPHONE_URL = "tel:"
private const val WHATSAPP_ERROR = "WhatsApp не установлен"
private const val TELEGRAM_ERROR = "Telegram не установлен"
private const val WHATSAPP_URL = "https://api.whatsapp.com/send?phone="
private const val WHATSAPP_TEXT = "&text="
private const val TELEGRAM_URL = "tg://resolve?domain="
private const val TELEGRAM_TEXT = "&text="

fun openSocialWithNumber(context: Context, ticketUiState: TicketUiState) {
    // The cast is unconditional, so any state other than TicketUiState.Success throws
    // ClassCastException. Callers must pass only a success state.
    val data = (ticketUiState as TicketUiState.Success).getTicketEntity()
    if (data.checkedWhatsApp) {
        openWhatsAppWithNumber(context, data)
    } else {
        openTelegramWithNumber(context, data)
    }
}

fun openPhone(context: Context, ticketEntity: TicketEntity) {
    val intent = Intent(Intent.ACTION_DIAL)
    // For phone 100 the URI becomes tel:100. ACTION_DIAL opens the dialer with the number filled
    // in but does not place the call.
    intent.data = Uri.parse(String.format("%s%s", TELEPHONE_URL, ticketEntity.phoneParticipant))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        customToast(context, WHATSAPP_ERROR)
    }
}

fun openWhatsAppWithNumber(context: Context, ticketEntity: TicketEntity) {
    val intent = Intent(Intent.ACTION_VIEW)
    // The phone and the ticket link are concatenated as they are. For phone 100 and link L, the
    // query becomes phone=100&text=L.
    intent.data =
        Uri.parse(WHATSAPP_URL + ticketEntity.phoneParticipant + WHATSAPP_TEXT + ticketEntity.urlTicket)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        customToast(context, WHATSAPP_ERROR)
    }
}

fun openTelegramWithNumber(context: Context, ticketEntity: TicketEntity) {
    val intent = Intent(Intent.ACTION_VIEW)
    // Falls back to the phone number when the Telegram username is blank. A username made only of
    // whitespace also counts as blank.
    val name =
        if (ticketEntity.telegramUsername.isBlank()) ticketEntity.phoneParticipant
        else ticketEntity.telegramUsername
    intent.data =
        Uri.parse(TELEGRAM_URL + name + TELEGRAM_TEXT + ticketEntity.urlTicket)

    // the ticket link is also copied so it can be pasted into the chat
    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText("ticket", "Ваш билет: "+ticketEntity.urlTicket)
    // The copy is skipped when no clipboard service is returned.
    clipboard?.setPrimaryClip(clip)

    // This toast appears before Telegram is launched, so it shows even if the launch then fails.
    customToast(context,"Ссылка скопирована")

    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        customToast(context, TELEGRAM_ERROR)
    }
}

/**
 * Every message in this file is shown with LENGTH_LONG.
 */
private fun customToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
