/*
 * Walks the reset dialog's three steps, which share one send button: email, then a code read back
 * from the backend's reset_codes table, then a new password typed twice. Before each click the
 * test waits for the button to be enabled. Between steps it waits for the next field to appear. It
 * ends by checking that the feed is shown, the dialog is gone, user 1 is signed in, the stored
 * password has changed and exactly one email login was sent.
 */
package com.valdarel.authorization

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.feed.presentation.FeedFragment
import com.valdarel.authorization.pages.email.presentation.ForgetPasswordDialog
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.theme.custom_view.text_input.RegistrationTextInput
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.int
import stub.backend.str

/** Reset a forgotten password (ForgetPasswordDialog): email, 4-digit code, new password, then logged in with it. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun aCodeByMailSetsANewPasswordAndLogsIn() {
        val activity = openLogin()
        activity.findViewById<View>(R.id.fogot_pass_link).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as ForgetPasswordDialog
        val view = dialog.requireView()
        val send = view.findViewById<View>(R.id.bt_send)
        val pin = view.findViewById<EditText>(R.id.input_pin)
        val error = view.findViewById<TextView>(R.id.error_text_recover)

        view.findViewById<RegistrationTextInput>(R.id.mail).type("anna@mail.test")
        waitFor { send.isEnabled }
        send.performClick()
        waitFor { pin.isShown }
        // The code is read from the backend's only reset_codes row. single throws if sending the
        // email produced no row or several.
        val code = backend.stub.list("reset_codes").single().int("code")!!

        // The wrong code only has to differ from the real one: 2222 when the code is 1111,
        // otherwise 1111.
        pin.setText(if (code == 1111) "2222" else "1111")
        waitFor { send.isEnabled }
        send.performClick()
        waitFor { error.isShown }
        assertEquals(activity.getString(R.string.wrong_code), error.text.toString())

        pin.setText(code.toString())
        waitFor { send.isEnabled }
        // A pin cut to three digits can't be sent.
        pin.setText(code.toString().take(3))
        waitFor { !send.isEnabled }
        pin.setText(code.toString())
        waitFor { send.isEnabled }
        send.performClick()
        val newPassword = view.findViewById<RegistrationTextInput>(R.id.firstValue)
        waitFor { newPassword.isShown }
        newPassword.type("fresh-pass")
        view.findViewById<RegistrationTextInput>(R.id.confirmValue).type("fresh-pass")
        waitFor { send.isEnabled }
        send.performClick()

        waitFor { activity.shown() is FeedFragment && activity.supportFragmentManager.findFragmentByTag("dialog") == null }
        waitFor { token.userId == 1 }
        assertEquals("fresh-pass", backend.stub.list("users").first { it.int("user_id") == 1 }.str("password"))
        // A single email login request shows the dialog logged in once, with the new password,
        // after the reset.
        assertEquals(1, backend.stub.requests.count { it == "POST /api/v1/auth/login/email" })
    }
}
