/*
 * Drives the email registration screens under Robolectric against a stubbed backend. Each test
 * opens the registration fragment from the feed and types into the RegistrationTextInput fields.
 * It then polls with waitFor for labels, the submit button, toast counts or the shown fragment.
 * The first test also reads the issued code and the new user back from the stub's lists to drive
 * and check the flow. The other two check that a taken email or name keeps submit disabled.
 */
package com.valdarel.tribe.registration

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.feed.presentation.FeedFragment
import com.valdarel.authorization.startOnFeed
import com.valdarel.authorization.token
import com.valdarel.authorization.type
import com.valdarel.tribe.Backend
import com.valdarel.tribe.receiveFirebaseToken
import com.valdarel.tribe.registration.presentation.confirmation_fragment.ConfirmationFragment
import com.valdarel.tribe.registration.presentation.registration_fragment.RegistrationFragment
import com.valdarel.tribe.registration_country.R
import com.valdarel.tribe.shown
import com.valdarel.tribe.theme.custom_view.text_input.RegistrationTextInput
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.backend.int
import stub.backend.str

/** Register by email (RegistrationFragment), confirm with the 4-digit code (ConfirmationFragment). */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val backend = Backend()

    /**
     * Waits for both the fragment and its submit button, so the tests' later findViewById calls do
     * not get null.
     */
    private fun openRegistration() = startOnFeed().also { activity ->
        activity.goToRegistration()
        waitFor { activity.shown() is RegistrationFragment && activity.findViewById<View>(R.id.submit_button) != null }
    }

    @Test
    fun registersResendsTheCodeConfirmsItAndIsSignedIn() {
        receiveFirebaseToken()
        val activity = openRegistration()
        val name = activity.findViewById<RegistrationTextInput>(R.id.name_input_layout)
        val email = activity.findViewById<RegistrationTextInput>(R.id.email_input_layout)
        name.type("vera")
        email.type("vera@mail.test")
        activity.findViewById<RegistrationTextInput>(R.id.pass_input_layout).type("secret12")
        activity.findViewById<RegistrationTextInput>(R.id.pass_check_layout).type("secret12")
        // Both "free" labels must appear before submit is used: they show that the name and email
        // checks have answered.
        waitFor { name.labelText == activity.getString(R.string.label_free) && email.labelText == activity.getString(R.string.label_free_email) }
        val submit = activity.findViewById<View>(R.id.submit_button)
        waitFor { submit.isEnabled }
        submit.performClick()

        waitFor { activity.shown() is ConfirmationFragment && activity.findViewById<View>(R.id.code_1) != null }
        assertEquals("vera@mail.test", activity.findViewById<TextView>(R.id.target_email).text.toString())
        // "Send the code again": the registration goes out once more and the stub issues a new code.
        activity.findViewById<View>(R.id.retry_code).performClick()
        // One request from the first submit plus one from the resend make 2. A count that never
        // reaches 2 makes waitFor give up instead of the test reading a stale code.
        waitFor { backend.stub.requests.count { it == "POST /api/v1/auth/registration/email/code" } == 2 }
        // single() holds because the stub's registration route replaces a pending registrant with
        // the same email instead of adding one. So the code read here is the one issued by the
        // resend.
        val code = backend.stub.list("registrants").single().int("code").toString()
        // A wrong code shows its message each time it is sent.
        val wrong = if (code == "1111") "2222" else "1111"
        val toasts = ShadowToast.shownToastCount()
        listOf(R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id).setText(wrong[i].toString())
        }
        // Filling all four fields is expected to submit the code, and the refusal shows one toast.
        waitFor { ShadowToast.shownToastCount() == toasts + 1 }
        // Setting the last field again, even to the same digit, is expected to submit the full
        // wrong code once more and show a second toast.
        activity.findViewById<EditText>(R.id.code_4).setText(wrong.last().toString())
        waitFor { ShadowToast.shownToastCount() == toasts + 2 }
        listOf(R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id).setText(code[i].toString())
        }
        waitFor { activity.shown() is FeedFragment }
        val vera = backend.stub.list("users").single { it.str("email") == "vera@mail.test" }
        assertEquals("vera", vera.str("username"))
        // The stub's tokens are "access-<user_id>" and "refresh-<user_id>". The wait lets the app
        // store them before the access token is compared.
        waitFor { token.userId == vera.int("user_id") }
        assertEquals("access-${vera.int("user_id")}", token.applicationToken)
    }

    @Test
    fun anOccupiedEmailIsShownAsOccupied() {
        val activity = openRegistration()
        val email = activity.findViewById<RegistrationTextInput>(R.id.email_input_layout)
        email.type("anna@mail.test")
        // The stub's users must already hold this address, so the email check reports it as taken.
        waitFor { email.labelText == activity.getString(R.string.label_occupied_email) }
        assertFalse(activity.findViewById<View>(R.id.submit_button).isEnabled)
    }

    @Test
    fun anOccupiedNameKeepsSubmitOffWhileOtherFieldsChange() {
        val activity = openRegistration()
        val name = activity.findViewById<RegistrationTextInput>(R.id.name_input_layout)
        val email = activity.findViewById<RegistrationTextInput>(R.id.email_input_layout)
        name.type("anna")
        waitFor { name.labelText == activity.getString(R.string.label_occupied) }
        email.type("vera@mail.test")
        activity.findViewById<RegistrationTextInput>(R.id.pass_input_layout).type("secret12")
        activity.findViewById<RegistrationTextInput>(R.id.pass_check_layout).type("secret12")
        // Waiting for the email check to answer makes sure the disabled button below is checked
        // after validation has run. Otherwise the button might only be disabled because validation
        // has not run yet.
        waitFor { email.labelText == activity.getString(R.string.label_free_email) }
        assertFalse(activity.findViewById<View>(R.id.submit_button).isEnabled)
    }
}
