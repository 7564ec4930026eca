/*
 * Robolectric tests of the add-participant form, reached from event 1's participant search. One
 * test takes the happy path, where the typed phone is reformatted and a new record reaches the
 * stub. The other shows that short fields keep Save disabled and that a phone the server already
 * knows opens UserExistDialog. Each test opens the screen with openAddScreen, types through fill,
 * then checks the form's labels and button and finally the stub's potential_participants list.
 */
package com.valdarel.crud_participant

import com.valdarel.crud_participant.databinding.FragmentAddParticipantBinding
import com.valdarel.crud_participant.presentation.UserExistDialog
import com.valdarel.crud_participant.presentation.add_participant.AddParticipantFragment
import com.valdarel.search_participants.openFromStart
import com.valdarel.search_participants.presentation.SearchParticipantsFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.str

@RunWith(RobolectricTestRunner::class)
class AddParticipantTest {
    /**
     * Exposed as a rule through its getter so JUnit wraps each test with it; the tests read its
     * stub lists afterwards to see what the app sent.
     */
    @get:Rule
    val backend = Backend()

    /** The add screen, reached from the event's participant search by its "new participant" button. */
    private fun openAddScreen(): Triple<MainActivity, AddParticipantFragment, FragmentAddParticipantBinding> {
        // Starts the app at the search screen with event id 1 and the second argument as 0.
        val activity = openFromStart { goToSearchParticipantsFragment(1, 0) }
        waitFor { activity.shown() is SearchParticipantsFragment }
        // The button belongs to the search module's layout, so its id comes from that module's R
        // class.
        activity.findViewById<android.view.View>(com.valdarel.search_participants.R.id.btnAddNewParticipant).performClick()
        waitFor { activity.shown() is AddParticipantFragment }
        val screen = activity.shown() as AddParticipantFragment
        // Binds to the view the fragment already inflated, so text set here goes into the same
        // widgets the fragment watches.
        return Triple(activity, screen, FragmentAddParticipantBinding.bind(screen.requireView()))
    }

    /**
     * Sets all four fields; telegram defaults to empty so validation cases can leave it blank.
     */
    private fun FragmentAddParticipantBinding.fill(first: String, last: String, phone: String, telegram: String = "") {
        firstName.setText(first); lastName.setText(last); this.phone.setText(phone); this.telegram.setText(telegram)
        waitFor { true }
    }

    @Test
    fun addsAParticipantWithTheTypedPhoneFormatted() {
        val (activity, _, form) = openAddScreen()
        form.fill("Анна", "Фролова", "79161112233", "annaf")
        // The field reformats the raw digits as typed: 79161112233 is shown as +7(916)111-22-33.
        assertEquals("+7(916)111-22-33", form.phone.text.toString())
        assertTrue(form.buttonSave.isEnabled)
        form.buttonSave.performClick()
        waitFor { activity.shown() is SearchParticipantsFragment }
        val added = backend.stub.list("potential_participants").last()
        // The stored phone has no leading plus, so it differs from the on-screen text by that one
        // character.
        assertEquals(listOf("Анна", "Фролова", "7(916)111-22-33", "annaf"),
            listOf("firstname", "lastname", "phone_number", "telegram_username").map { added.str(it) })
        // event_id is read through toString and parsed, so a JSON number 1 compares equal to the
        // Int 1.
        assertEquals(1, added["event_id"].toString().toInt())
    }

    @Test
    fun validationErrorsKeepSaveOffAndAKnownPhoneOpensTheExistingParticipantDialog() {
        val (_, screen, form) = openAddScreen()
        // The same string is expected under every field that is too short: "Ан" and "7916" fail,
        // while "Фролова" passes and its label stays empty.
        val short = screen.getString(R.string.is_short_part)
        form.fill("Ан", "Фролова", "7916")
        assertEquals(short, form.labelFirstName.text.toString())
        assertEquals(short, form.labelPhone.text.toString())
        assertEquals("", form.labelLastName.text.toString())
        assertFalse(form.buttonSave.isEnabled)

        // Иван Петров's phone is already on event 1's list: the server answers 409.
        form.fill("Иван", "Петров", "79161234567")
        // Joining both labels checks that both are cleared in one assertion.
        assertEquals("", form.labelFirstName.text.toString() + form.labelPhone.text)
        form.buttonSave.performClick()
        waitFor { screen.childFragmentManager.fragments.any { it is UserExistDialog } }
        // The count stays at event 1's seeded total; a row added by the rejected save would push
        // it above three.
        assertEquals(3, backend.stub.list("potential_participants").count { it["event_id"].toString() == "1" })
    }
}
