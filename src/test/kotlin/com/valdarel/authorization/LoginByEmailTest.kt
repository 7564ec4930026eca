/*
 * Checks email log-in from the log-in screen. A valid pair stores the tokens and returns to the
 * feed, the enter button follows field validation, and server answers map to the error text.
 * Fields are filled with the type helper, and each click waits for the button to be enabled. The
 * third test reuses one screen for three attempts, so its request count adds up across all of
 * them.
 */
package com.valdarel.authorization

import android.view.View
import android.widget.TextView
import com.example.feed.presentation.FeedFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.theme.custom_view.text_input.RegistrationTextInput
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log in by email (AuthorizationViewPager → AuthorizationByEmailFragment). */
@RunWith(RobolectricTestRunner::class)
class LoginByEmailTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun logsInStoresTheTokensAndReturnsToTheFeed() {
        val activity = openLogin()
        // The email is typed with a capital letter and still signs in as user 1.
        activity.findViewById<RegistrationTextInput>(R.id.email_input).type("Anna@mail.test")
        activity.findViewById<RegistrationTextInput>(R.id.pass_input).type("secret12")
        val enter = activity.findViewById<View>(R.id.btn_enter)
        waitFor { enter.isEnabled }
        enter.performClick()

        waitFor { activity.shown() is FeedFragment }
        waitFor { token.userId == 1 }
        // The stored tokens are "access-" and "refresh-" followed by the user id the backend
        // issued.
        assertEquals("access-1", token.applicationToken)
        assertEquals("refresh-1", token.refreshToken)
        assertTrue("POST /api/v1/auth/login/email" in backend.stub.requests)
    }

    @Test
    fun theButtonStaysOffForAnInvalidEmailOrAShortPassword() {
        val activity = openLogin()
        val email = activity.findViewById<RegistrationTextInput>(R.id.email_input)
        val pass = activity.findViewById<RegistrationTextInput>(R.id.pass_input)
        val enter = activity.findViewById<View>(R.id.btn_enter)
        // "anna@mail" gets an email error and keeps the button off even though the password is
        // valid.
        email.type("anna@mail")
        pass.type("secret12")
        waitFor { email.error != null }
        assertFalse(enter.isEnabled)
        email.type("anna@mail.test")
        // Five characters fail and six pass, so the password minimum checked here is six.
        pass.type("12345")
        waitFor { email.error == null && pass.error != null }
        assertFalse(enter.isEnabled)
        pass.type("123456")
        waitFor { enter.isEnabled }
    }

    @Test
    fun aWrongPasswordOrAnUnknownEmailShowsTheServersError() {
        val activity = openLogin()
        val email = activity.findViewById<RegistrationTextInput>(R.id.email_input)
        val enter = activity.findViewById<View>(R.id.btn_enter)
        val errorText = activity.findViewById<TextView>(R.id.error_text)
        email.type("anna@mail.test")
        activity.findViewById<RegistrationTextInput>(R.id.pass_input).type("wrong-pass")
        waitFor { enter.isEnabled }
        enter.performClick()
        waitFor { errorText.isShown }
        assertEquals(activity.getString(R.string.wrong_credentials), errorText.text.toString())

        // Only the email changes; the password field keeps its wrong value, and the button stays
        // enabled for the second attempt.
        email.type("nobody@mail.test")
        enter.performClick()
        waitFor { errorText.text.toString() == activity.getString(R.string.email_is_not_registered) }
        assertNull(token.userId)

        // A server failure ends the progress too.
        backend.stub.failNext("POST /api/v1/auth/login/email")
        enter.performClick()
        val progress = activity.findViewById<View>(R.id.progressBar)
        // The three email logins are the wrong password, the unknown email and the failed one. The
        // progress bar must be gone after the last.
        waitFor { backend.stub.requests.count { it == "POST /api/v1/auth/login/email" } == 3 && progress.visibility == View.GONE }
    }
}
