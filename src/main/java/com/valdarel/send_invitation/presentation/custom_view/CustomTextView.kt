/*
 * AppCompatTextView that shows plain names or a Telegram user name prefixed with the R.string.at
 * resource. Every path that hides it uses INVISIBLE, so its layout space is kept.
 */
package com.valdarel.send_invitation.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valdarel.send_invitation.R
import com.valdarel.send_invitation.presentation.ShowTextTelegram
import com.valdarel.send_invitation.presentation.ShowTextView

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ShowTextView, ShowTextTelegram {
    override fun show(name: String) {
        visibility = View.VISIBLE
        text = name
    }

    override fun showTelegramUserName(userName: String) {
        // The text is set even for a blank name, leaving only the prefix behind the invisible
        // view.
        text = String.format(
            "%s%s",
            context.getString(R.string.at),
            userName
        )
        // A blank name such as "  " hides the view; any other name shows it.
        visibility =
            if (userName.isBlank()) View.INVISIBLE
            else View.VISIBLE
    }

    override fun hide() {
        visibility = View.INVISIBLE
    }
}
