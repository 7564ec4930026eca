/*
 * A hideable contract that displays a Telegram user name passed in as text.
 */
package com.valdarel.send_invitation.presentation

interface ShowTextTelegram : Hide {
    fun showTelegramUserName(text: String)
}
