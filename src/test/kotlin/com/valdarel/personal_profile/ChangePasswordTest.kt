/*
 * Tests the password screen reached from profile settings: a normal change, the field rules and
 * the reset-by-code path. openChangePassword puts the activity on that screen, and password()
 * reads back what the stub stored, so every change is checked where it lands. The reset path goes
 * through a confirmation dialog, the code screen and back to the password screen, which then hides
 * the old-password field. Every step waits on the UI or on the stub, because the app's calls
 * finish asynchronously.
 */
package com.valdarel.personal_profile

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.valdarel.personal_profile.presentation.change_password.ChangePasswordFragment
import com.valdarel.personal_profile.presentation.confirm_code.FragmentConfirmPasswordChange
import com.valdarel.personal_profile.presentation.dialog.ConfirmResetPasswordDialog
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.str

/** Change password: the old and new password rules, the change sent, and the reset-by-code path. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule
    val backend = Backend()

    /**
     * Returns the first stub user's password as a JSON element, or null if that key is absent;
     * callers compare it with JsonPrimitive values.
     */
    private fun password() = backend.stub.list("users").first()["password"]

    /**
     * also returns the same activity after the click, once the password fragment is the shown
     * screen.
     */
    private fun openChangePassword() = openSettings().also {
        it.click(R.id.ll_password)
        waitFor { it.shown() is ChangePasswordFragment }
    }

    @Test
    fun theOldPasswordIsChangedForTheNewOne() {
        val activity = openChangePassword()
        activity.type(R.id.et_old_password, "secret12")
        activity.type(R.id.et_new_password, "better34")
        activity.type(R.id.et_confirm_new_password, "better34")
        waitFor { activity.findViewById<View>(R.id.bt_change_password).isEnabled }
        activity.click(R.id.bt_change_password)
        // The stub record is polled instead of asserted once, because the request finishes after
        // the click; only then does the test wait for the screen to leave the password fragment.
        waitFor { password() == JsonPrimitive("better34") }
        waitFor { activity.shown() !is ChangePasswordFragment }
    }

    @Test
    fun passwordsNeedSixCharactersAndToMatch() {
        val activity = openChangePassword()
        // Five characters bring up the not_less error on the old-password field; the
        // eight-character value typed next clears the way for the other checks.
        activity.type(R.id.et_old_password, "12345")
        waitFor { activity.findViewById<TextInputLayout>(R.id.til_old_password).error == activity.getString(R.string.not_less) }
        activity.type(R.id.et_old_password, "secret12")
        activity.type(R.id.et_new_password, "better34")
        activity.type(R.id.et_confirm_new_password, "better35")
        // better35 differs from better34 by one character, so the confirm field shows try_again
        // and the button stays disabled.
        waitFor { activity.findViewById<TextInputLayout>(R.id.til_confirm_new_password).error == activity.getString(R.string.try_again) }
        assertFalse(activity.findViewById<View>(R.id.bt_change_password).isEnabled)
    }

    @Test
    fun aCodeSentByEmailStandsInForTheOldPassword() {
        val activity = openChangePassword()
        // The reset link opens its dialog as a child of the password fragment, not of the
        // activity, so the dialog is looked up in the fragment's childFragmentManager.
        activity.click(R.id.tv_reset)
        val screen = activity.shown() as ChangePasswordFragment
        waitFor { screen.childFragmentManager.fragments.any { it is ConfirmResetPasswordDialog } }
        // requireView throws if the dialog has no view yet; clicking its bt_delete is what leads
        // to the code screen, as the next wait checks.
        screen.childFragmentManager.fragments.first { it is ConfirmResetPasswordDialog }.requireView()
            .findViewById<View>(R.id.bt_delete).performClick()
        waitFor { activity.shown() is FragmentConfirmPasswordChange }
        waitFor { backend.stub.list("reset_codes").isNotEmpty() }
        // The code is read with toString() of the JSON element; typePin zips the four PIN field
        // ids with its characters, so at most four characters are typed.
        activity.typePin(backend.stub.list("reset_codes").single()["code"]!!.toString())
        waitFor { activity.shown() is ChangePasswordFragment }
        // Once the code is accepted, the old-password field is GONE, so the change needs only the
        // new password typed twice.
        waitFor { activity.findViewById<View>(R.id.til_old_password).visibility == View.GONE }
        activity.type(R.id.et_new_password, "better34")
        activity.type(R.id.et_confirm_new_password, "better34")
        waitFor { activity.findViewById<View>(R.id.bt_change_password).isEnabled }
        activity.click(R.id.bt_change_password)
        waitFor { password() == JsonPrimitive("better34") }
    }
}
