/*
 * Tests the profile settings screen for user 1: editing and saving, the nickname check, sign-out,
 * account deletion, support and the phone dialog. The tests open the screen through openSettings
 * or startAt and drive it by view id. They answer the platform pieces by hand: the image picker's
 * result through Robolectric's shadow activity, and the date dialog's picker listener. Every
 * change is checked in the stub's records or request log. dialogFrom clicks a row and returns the
 * child dialog fragment it opens once that fragment has a view.
 */
package com.valdarel.personal_profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.personal_profile.presentation.dialog.DialogAccountDelete
import com.valdarel.personal_profile.presentation.dialog.ProfileSettingsDialog
import com.valdarel.personal_profile.presentation.dialog.SupportBottomSheet
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Profile settings: the user's data, nickname check, interests, professions, avatar, save, log out, delete. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSettingsTest {
    @get:Rule
    val backend = Backend()

    /**
     * A getter, so each read looks up user 1's record again and sees the stub's data as it is
     * after the save.
     */
    private val anna get() = backend.stub.list("users").first { it["user_id"] == JsonPrimitive(1) }

    @Test
    fun editsAreCheckedUploadedAndSaved() {
        val activity = openSettings()
        val root = activity.shown()!!.requireView()
        assertEquals("Анна", root.findViewById<TextView>(R.id.et_username).text.toString())
        assertEquals("anna@mail.test", root.findViewById<TextView>(R.id.tv_my_email).text.toString())
        // Waits until the profession list has been requested before any field is edited.
        waitFor { backend.stub.requests.contains("GET /api/v1/profession") }

        activity.type(R.id.et_user_name_nick, "anna_o")
        activity.type(R.id.et_user_surname, "Орлова-Ким")
        // Interests: Спорт joins Кино, ticked in the list; Вечеринка leaves through its chip's delete icon.
        activity.click(R.id.hide_button)
        // The full list is waited on for four rows, and the chosen list below for three; each
        // interest is then picked by its text, not by position.
        val all = root.findViewById<RecyclerView>(R.id.RV_Interests)
        all.items(4).first { "Спорт" in texts(it) }.performClick()
        // isShown alone can pass before layout, so width > 0 makes the wait require the tick to be
        // laid out as well.
        waitFor { all.items(4).first { "Спорт" in texts(it) }.findViewById<View>(R.id.item_checked).let { it.isShown && it.width > 0 } }
        tap(root.findViewById<RecyclerView>(R.id.RV_ChosenInterests).items(3).first { "Вечеринка" in texts(it) }
            .findViewById(R.id.delete_chosen_element))
        // Deleting the chip turns the tick on the same interest in the full list INVISIBLE.
        waitFor { all.items(4).first { "Вечеринка" in texts(it) }.findViewById<View>(R.id.item_checked).visibility == View.INVISIBLE }
        // A new profession.
        activity.type(R.id.et_profession, "Гид")
        activity.click(R.id.add_profession_button)
        // Avatar: the picker returns a picture.
        val picture = File.createTempFile("avatar", ".png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        activity.click(R.id.avatar)
        // Robolectric records the activity started for a result; answering with that same intent
        // and RESULT_OK routes the picture back to the requester.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The upload is confirmed by a new record in the stub's avatars list.
        waitFor { backend.stub.list("avatars").isNotEmpty() }

        // Birthday: day 31, then February, whose days end at 28.
        activity.click(R.id.et_calendar)
        val dates = ShadowDialog.getLatestDialog()
        // The day is set before the month; setting a NumberPicker's value from code does not
        // notify its listener, so the month's listener is called by hand with old value 0 and new
        // value 1.
        dates.findViewById<NumberPicker>(R.id.day_picker).value = 31
        dates.findViewById<NumberPicker>(R.id.month_picker).let { month ->
            month.value = 1
            shadowOf(month).onValueChangeListener.onValueChange(month, 0, 1)
        }
        dates.findViewById<View>(R.id.ok_button).performClick()

        // One save sends all the edits; the test waits on the username, then asserts the other
        // fields.
        activity.click(R.id.bt_save)
        waitFor { anna["username"] == JsonPrimitive("anna_o") }
        assertEquals(JsonPrimitive("1995-02-28"), anna["birthday"])
        assertEquals(JsonPrimitive("Орлова-Ким"), anna["last_name"])
        // Interest ids are stored as JSON numbers and sorted here, so the check ignores their
        // order.
        assertEquals(listOf(2, 3), anna["interest_ids"]!!.jsonArray.map { it.toString().toInt() }.sorted())
        assertTrue(backend.stub.list("professions").any { it["profession_name"] == JsonPrimitive("Гид") })
        // The saved avatar URL must equal the unique file name the stub gave the one uploaded
        // file.
        assertEquals(backend.stub.list("avatars").single()["unique_file_name"], anna["avatar_url"])
    }

    @Test
    fun nicknameMustBeFilledAndFree() {
        val activity = openSettings()
        val field = activity.shown()!!.requireView().findViewById<TextInputLayout>(R.id.username_container)
        activity.type(R.id.et_user_name_nick, "boris")
        // Each setText triggers a new check: a taken nickname, an empty one, then a free one, for
        // which the availability request must have gone out.
        waitFor { field.error == activity.getString(R.string.nickname_exists) }
        activity.type(R.id.et_user_name_nick, "")
        waitFor { field.error == activity.getString(R.string.fill_field) }
        activity.type(R.id.et_user_name_nick, "anna_o")
        waitFor { field.error == null && backend.stub.requests.contains("GET /api/v1/user/username/check/anna_o") }
    }

    @Test
    fun logOutLeadsToOnboarding() {
        // No firebase token has come yet: signing out needs none.
        val activity = startAt(1) { goToProfileSettings() }
        // This test receives no firebase token first, unlike openSettings; it only waits for the
        // settings layout to become visible.
        waitFor { activity.findViewById<View>(R.id.root_layout_settings)?.visibility == View.VISIBLE }
        activity.click(R.id.log_out)
        waitFor { activity.shown() is OnBoardingFragment }
        // The user id held by the ApplicationToken in the global Koin context must change away
        // from 1 once the user is signed out.
        waitFor { org.koin.core.context.GlobalContext.get().get<com.valdarel.tribe.core.data.token_storage.ApplicationToken>().userId != 1 }
    }

    @Test
    fun deletingTheAccountAsksFirstThenDeletes() {
        val activity = openSettings()
        // The user record is only removed after the dialog's bt_delete is clicked; the test waits
        // for onboarding before checking the stub.
        activity.dialogFrom<DialogAccountDelete>(R.id.tv_delete).requireView().findViewById<View>(R.id.bt_delete).performClick()
        waitFor { activity.shown() is OnBoardingFragment }
        assertTrue(backend.stub.list("users").none { it["user_id"] == JsonPrimitive(1) })
    }

    @Test
    fun supportOpensItsSheetWhoseEmailIconWritesToSupport() {
        val activity = openSettings()
        tap(activity.dialogFrom<SupportBottomSheet>(R.id.tv_support).requireView().findViewById(R.id.iv_email))
        // nextStartedActivity removes started intents one at a time and returns null when none are
        // left, which ends generateSequence; any stops at the first SENDTO.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Intent.ACTION_SENDTO })
    }

    @Test
    fun thePhoneDialogAsksForTheNumberThenTheCode() {
        // The test reads the dialog's binding directly, for the number field, the PIN field and
        // the buttons.
        val dialog = openSettings().dialogFrom<ProfileSettingsDialog>(R.id.ll_phone)
        with(dialog.binding) {
            // At first only the number field shows; requesting a PIN swaps the request button for
            // the PIN field and the send button.
            assertTrue(etInputNumber.isShown && !inputPin.isShown && !btSend.isShown)
            etInputNumber.setText("9161234567")
            tap(btRequestPin)
            assertTrue(inputPin.isShown && btSend.isShown && !btRequestPin.isShown)
            tap(btCancel)
        }
        // isAdded turns false once the fragment manager removes the cancelled dialog.
        waitFor { !dialog.isAdded }
    }

    /** Clicks [id] on the settings screen and returns the dialog of type [T] it opens, once that shows. */
    private inline fun <reified T : androidx.fragment.app.Fragment> com.valdarel.tribe.MainActivity.dialogFrom(id: Int): T {
        // A dialog only counts as found once its view exists, so callers can call requireView; the
        // type check works because T is reified.
        click(id)
        val settings = shown() as PersonalProfileSettingsFragment
        waitFor { settings.childFragmentManager.fragments.any { it is T && it.view != null } }
        return settings.childFragmentManager.fragments.first { it is T } as T
    }
}
