/*
 * Drives the email change through the main activity's UI under Robolectric, then checks both the
 * screens and the stub backend's records. Each test calls openSettings, clicks into the
 * change-email screen and types into fields by view id. Because the app answers asynchronously,
 * each test waits for a screen class or a view state to change before its next step. The first
 * test reads the confirmation code the stub stored and types it back. The second test checks the
 * field errors for a malformed address, a taken address and a mismatched address.
 */
package com.valdarel.personal_profile

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.valdarel.personal_profile.presentation.change_email.ChangeEmailFragment
import com.valdarel.personal_profile.presentation.confirm_code.FragmentConfirmEmailChange
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.str

/** Change email: from settings, a new address, the code sent, the code confirmed, the new address shown. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    /**
     * JUnit builds a new test-class instance for each test method, so each test gets its own rule
     * object; the tests read its stub lists to see what the app sent.
     */
    @get:Rule
    val backend = Backend()

    @Test
    fun aConfirmedCodeChangesTheEmail() {
        val activity = openSettings()
        activity.click(R.id.ll_mail)
        waitFor { activity.shown() is ChangeEmailFragment }
        activity.type(R.id.et_new_email, "anna@new.test")
        activity.type(R.id.et_confirm_new_email, "anna@new.test")
        // Waiting for the button to enable keeps the click from landing on a disabled button while
        // the two fields are still being checked.
        waitFor { activity.findViewById<android.view.View>(R.id.bt_change_email).isEnabled }
        activity.click(R.id.bt_change_email)
        waitFor { activity.shown() is FragmentConfirmEmailChange }
        // The code record only appears once the app's request reaches the stub, so the list is
        // empty until then and single() on it would fail.
        waitFor { backend.stub.list("codes").isNotEmpty() }
        // single() also fails the test unless exactly one code was issued; str reads the code
        // field as text, and !! fails the test if the record has none.
        activity.typePin(backend.stub.list("codes").single().str("code")!!)
        waitFor { activity.shown() is PersonalProfileSettingsFragment }
        // The stored value is a JSON element, so it is compared with a JsonPrimitive rather than
        // with a Kotlin String.
        assertEquals(JsonPrimitive("anna@new.test"), backend.stub.list("users").first()["email"])
        waitFor { activity.findViewById<TextView>(R.id.tv_my_email).text == "anna@new.test" }
    }

    @Test
    fun theNewEmailMustBeWellFormedFreeAndRepeated() {
        val activity = openSettings()
        activity.click(R.id.ll_mail)
        waitFor { activity.shown() is ChangeEmailFragment }
        val newEmail = activity.findViewById<TextInputLayout>(R.id.til_new_email)
        activity.type(R.id.et_new_email, "anna@")
        // Each type call replaces the whole text, so one field is checked three times in a row: a
        // missing domain, an address the app reports as taken, then a free one.
        waitFor { newEmail.error == activity.getString(R.string.wrong_format) }
        activity.type(R.id.et_new_email, "boris@mail.test")
        waitFor { newEmail.error == activity.getString(R.string.email_already_exists) }
        activity.type(R.id.et_new_email, "anna@new.test")
        activity.type(R.id.et_confirm_new_email, "anna@other.test")
        // The free address clears the first field's error, and the mismatch is reported on the
        // confirm field instead.
        waitFor { newEmail.error == null && activity.findViewById<TextInputLayout>(R.id.til_confirm_new_email).error != null }
        assertFalse(activity.findViewById<android.view.View>(R.id.bt_change_email).isEnabled)
    }
}
