/*
 * Fragment extensions that pass a phone number or URL to another app through an implicit Intent:
 * WhatsApp, Telegram, the phone dialer and a browser. Each function builds a Uri by prefixing its
 * input with a fixed scheme or link, starts it from the fragment's context, and shows a long toast
 * with a fixed message when no installed app can handle it.
 */
package com.valdarel.detail_information.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

private const val WHATSAPP_URL = "https://api.whatsapp.com/send?phone="
private const val TELEGRAM_URL = "tg://resolve?domain="
private const val TELEPHONE_URL = "tel:"
/**
 * Toast texts shown by the matching function when startActivity throws ActivityNotFoundException.
 */
private const val WHATSAPP_ERROR = "WhatsApp не установлен"
private const val TELEGRAM_ERROR = "Telegram не установлен"
private const val TELEPHONE_ERROR = "Приложение телефона не найдено"
private const val HTTP_ERROR = "Не удалось открыть сайт"

fun Fragment.openWhatsAppWithNumber(phoneNumber: String) {
    val sendIntent = Intent("android.intent.action.VIEW")
    val uri = String.format("%s%s", WHATSAPP_URL, phoneNumber)
    sendIntent.data = Uri.parse(uri)

    try {
        // requireContext throws IllegalStateException if the fragment is detached; only a missing
        // handler app is caught.
        requireContext().startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        toast(WHATSAPP_ERROR)
    }
}

fun Fragment.openTelegramWithNumber(phoneNumber: String) {
    val sendIntent = Intent("android.intent.action.VIEW")
    // The input is placed, unencoded, into the domain parameter of a tg link.
    val uri = String.format("%s%s", TELEGRAM_URL, phoneNumber)
    sendIntent.data = Uri.parse(uri)

    try {
        requireContext().startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        toast(TELEGRAM_ERROR)
    }
}

fun Fragment.openPhoneDialer(phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // involved.
    val intent = Intent(Intent.ACTION_DIAL)
    val phoneUri = String.format("%s%s", TELEPHONE_URL, phoneNumber)
    intent.data = Uri.parse(phoneUri)

    try {
        requireContext().startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast(TELEPHONE_ERROR)
    }
}

fun Fragment.openWebsite(url: String) {
    val intent = Intent("android.intent.action.VIEW")
    // The url is parsed as given, so it needs its own scheme for a browser to match it.
    intent.data = Uri.parse(url)

    try {
        requireContext().startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast(HTTP_ERROR)
    }
}
