/*
 * Fills the create-event form, passes the contacts step and confirms through submitted, then
 * checks the sheet the confirm screen shows for two server answers. For the name "Ночь кино", the
 * sheet shows event_name_elready_exists, its retry row leads back to the form, and the events
 * table still holds a single event of that name. A 900-pixel noise photo gets the too_big_photo
 * text, with nothing stored in avatars and no event POST sent.
 */
package com.valdarel.create_event

import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The submit step's error sheets for the server's answers: 409 (name taken) and 413 (photo too large). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfirmTest {
    @get:Rule
    val backend = Backend()

    /**
     * noisyPhoto picks a 900×900 noise picture, which compresses badly, or else a plain 100×100
     * one; the category is 3, "Кино".
     */
    private fun submitted(name: String, noisyPhoto: Boolean): ConfirmFragment {
        val activity = feedOf(1)
        activity.goToCreateEvent(3, "Кино")
        waitFor { activity.shown() is CreateEventMainFragment }
        activity.fillForm(name, pictureFile(activity, if (noisyPhoto) 900 else 100, noisyPhoto))
        activity.click(R.id.btn_create_event)
        waitFor { activity.shown() is ConfirmFragment }
        // submit returns right after tapping yes, so the fragment returned is the confirm screen
        // before the server answers.
        activity.submit()
        return activity.shown() as ConfirmFragment
    }

    @Test
    fun aTakenNameShowsItsSheetAndGoesBackToTheForm() {
        val confirm = submitted("Ночь кино", noisyPhoto = false)
        val sheet = confirm.childFragmentManager.let {
            // The sheet is read through requireView, so this waits until its view exists.
            waitFor { it.fragments.any { f -> f is com.valdarel.tribe.core.errors.ErrorBottomSheet && f.view != null } }
            it.fragments.filterIsInstance<com.valdarel.tribe.core.errors.ErrorBottomSheet>().last()
        }
        val text = sheet.requireView().findViewById<android.widget.TextView>(com.valdarel.tribe.core.R.id.tv_error_description)
        assertEquals(confirm.getString(com.valdarel.tribe.core.R.string.event_name_elready_exists), text.text.toString())
        // On this sheet the retry row leads back to the form.
        sheet.requireView().findViewById<android.view.View>(com.valdarel.tribe.core.R.id.ll_retry_connect).performClick()
        val activity = confirm.requireActivity() as com.valdarel.tribe.MainActivity
        waitFor { activity.shown() is CreateEventMainFragment }
        // eventName's JSON text includes quotes; the count stays 1, so no second event with the
        // name was stored.
        assertEquals(1, backend.stub.list("events").count { it["eventName"].toString() == "\"Ночь кино\"" })
    }

    @Test
    fun aTooLargePhotoShowsItsSheet() {
        val confirm = submitted("Кино на крыше", noisyPhoto = true)
        assertEquals(confirm.getString(com.valdarel.tribe.core.R.string.too_big_photo), sheetMessage(confirm))
        // The photo is refused before any avatar is stored and before the event POST.
        assertEquals(0, backend.stub.list("avatars").size)
        assertEquals(0, backend.stub.requests.count { it == "POST /api/v1/events" })
    }
}
