/*
 * Drives the guard sheet an anonymous user meets from the favourites section and from the add
 * button, and the exit dialog that back raises on the feed. The guard helper waits for the sheet
 * by its TAG and returns its view. Both entries read the title from the same textView but lead on
 * through different buttons: auth_btn to the log-in pager, button to registration. The exit test
 * rotates the device between two back presses and confirms the second dialog.
 */
package com.valdarel.authorization

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.valdarel.authorization.main.AuthorizationViewPager
import com.valdarel.authorization.pages.email.presentation.AuthorizationByEmailFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.registration.presentation.registration_fragment.RegistrationFragment
import com.valdarel.tribe.rotate
import com.valdarel.tribe.shown
import com.valdarel.tribe.ui.dialogs.ExitApplicationDialog
import com.valdarel.tribe.ui.dialogs.GuardBottomSheetDialog
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guard sheet an anonymous user meets, leading to log in or registration; the exit dialog on the last back. */
@RunWith(RobolectricTestRunner::class)
class GuardSheetTest {
    @get:Rule
    val backend = Backend()

    /**
     * Waits for the sheet's view, not just the fragment, because its title and buttons are looked
     * up in that view straight after.
     */
    private fun com.valdarel.tribe.MainActivity.guard(): View {
        waitFor { supportFragmentManager.findFragmentByTag(GuardBottomSheetDialog.TAG)?.view != null }
        return supportFragmentManager.findFragmentByTag(GuardBottomSheetDialog.TAG)!!.requireView()
    }

    @Test
    fun anonymousTapsOpenTheGuardLeadingToLoginOrRegistration() {
        val activity = startOnFeed()
        activity.findViewById<View>(com.valdarel.tribe.R.id.favorites_section).performClick()
        var sheet = activity.guard()
        // The title shows which action raised the sheet; for the favourites section it is
        // guard_favorite_title.
        assertEquals(activity.getString(com.valdarel.tribe.R.string.guard_favorite_title),
            sheet.findViewById<TextView>(com.valdarel.tribe.theme.R.id.textView).text.toString())
        sheet.findViewById<View>(com.valdarel.tribe.theme.R.id.auth_btn).performClick()
        waitFor { activity.shown() is AuthorizationViewPager }

        // Back from the log-in pager returns to the feed, where the add button is used next.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.shown() is com.example.feed.presentation.FeedFragment }
        // The closed pager takes its page with it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AuthorizationByEmailFragment })
        activity.findViewById<View>(com.valdarel.tribe.R.id.fab).performClick()
        sheet = activity.guard()
        // For the add button the same textView carries guard_add_title.
        assertEquals(activity.getString(com.valdarel.tribe.R.string.guard_add_title),
            sheet.findViewById<TextView>(com.valdarel.tribe.theme.R.id.textView).text.toString())
        sheet.findViewById<View>(com.valdarel.tribe.theme.R.id.button).performClick()
        waitFor { activity.shown() is RegistrationFragment }
    }

    @Test
    fun backOnTheLastScreenAsksBeforeLeaving() {
        var activity = startOnFeed()
        activity.onBackPressedDispatcher.onBackPressed()
        // The dialog counts only once its Dialog is showing, not merely when the fragment has been
        // added.
        waitFor { activity.supportFragmentManager.fragments.any { it is ExitApplicationDialog && it.dialog?.isShowing == true } }
        // Turning the device closes the question; back asks again.
        activity = rotate()
        waitFor { activity.shown() is com.example.feed.presentation.FeedFragment && activity.supportFragmentManager.fragments.none { it is ExitApplicationDialog } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.any { it is ExitApplicationDialog && it.dialog?.isShowing == true } }
        val dialog = activity.supportFragmentManager.fragments.first { it is ExitApplicationDialog } as ExitApplicationDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The exit dialog's positive button finishes the activity.
        waitFor { activity.isFinishing }
    }
}
