/*
 * Robolectric tests of the edit screen for participant 3 of event 1. Renaming saves to the stub
 * and the new name then shows in the search list. Deleting goes through a confirmation dialog:
 * cancel sends nothing and apply removes the row. openEdit first puts the search screen on the
 * stack so that popping back, or finishing a delete, lands there, then opens
 * EditParticipantFragment directly with the oleg record. searchRows reads the names the search
 * list currently renders.
 */
package com.valdarel.crud_participant

import com.valdarel.crud_participant.databinding.ConfirmDeleteDialogBinding
import com.valdarel.crud_participant.databinding.FragmentAddParticipantBinding
import com.valdarel.crud_participant.presentation.ConfirmDeleteDialog
import com.valdarel.crud_participant.presentation.edit_participant.EditParticipantFragment
import com.valdarel.search_participants.openFromStart
import com.valdarel.search_participants.presentation.SearchParticipantsFragment
import com.valdarel.search_participants.rows
import com.valdarel.send_invitation.presentation.SendInvitationFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.entities.Participant
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.str

@RunWith(RobolectricTestRunner::class)
class EditParticipantTest {
    @get:Rule
    val backend = Backend()

    /**
     * Matches the stub's participant 3, whose phone is stored without the plus that the form
     * shows; the other positional arguments are passed as they stand.
     */
    private val oleg = Participant(3, "Олег", "Соколов", "7(903)000-00-01", false, false, true, "", 0, "")

    /** The search list of event 1, then Олег's edit screen as the invitation screen opens it. */
    private fun openEdit(): Pair<MainActivity, FragmentAddParticipantBinding> {
        val activity = openFromStart { goToSearchParticipantsFragment(1, 0) }
        waitFor { activity.shown() is SearchParticipantsFragment }
        // Opened straight from the activity with event id 1 and the oleg record, not by tapping a
        // row in the list.
        activity.goToEditParticipantFragment(1, oleg)
        waitFor { activity.shown() is EditParticipantFragment }
        // The edit screen uses the add screen's layout, so the add binding is bound to its view.
        return activity to FragmentAddParticipantBinding.bind(activity.shown()!!.requireView())
    }

    private fun MainActivity.searchRows(): List<String> {
        val screen = shown() as SearchParticipantsFragment
        // Collects the tvUserName text of each item the list has laid out.
        return screen.binding.participantsRv.rows(com.valdarel.search_participants.R.id.tvUserName)
    }

    @Test
    fun editSavesTheChangeAndTheListShowsIt() {
        val (activity, form) = openEdit()
        assertEquals("+7(903)000-00-01", form.phone.text.toString())
        form.firstName.setText("Олежка")
        // Save becomes enabled only once the form reacts to the change, so the test waits for that
        // rather than clicking at once.
        waitFor { form.buttonSave.isEnabled }
        form.buttonSave.performClick()
        // A successful edit moves on to SendInvitationFragment rather than back to the list.
        waitFor { activity.shown() is SendInvitationFragment }
        val stored = backend.stub.list("potential_participants").first { it["potential_participant_id"].toString() == "3" }
        assertEquals(listOf("Олежка", "7(903)000-00-01"), listOf(stored.str("firstname"), stored.str("phone_number")))
        // Back on the search screen, the row must show the saved first name together with the
        // unchanged last name.
        activity.popBackStack()
        waitFor { activity.shown() is SearchParticipantsFragment && "Олежка Соколов" in activity.searchRows() }
    }

    @Test
    fun deleteAsksFirstThenTheListLosesTheParticipant() {
        val (activity, form) = openEdit()
        form.buttonDeleted.performClick()
        // The dialog is tagged with the participant's full name, which is how the test finds it.
        waitFor { activity.supportFragmentManager.findFragmentByTag("Олег Соколов") is ConfirmDeleteDialog }
        val dialog = activity.supportFragmentManager.findFragmentByTag("Олег Соколов") as ConfirmDeleteDialog
        val buttons = ConfirmDeleteDialogBinding.bind(dialog.requireView())
        assertEquals("Удалить Олег Соколов?", buttons.tvDialogInfo.text.toString())
        buttons.buttonCancel.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("Олег Соколов") == null }
        // Cancel must close the dialog without any DELETE request reaching the stub.
        assert(backend.stub.requests.none { it.startsWith("DELETE") })

        form.buttonDeleted.performClick()
        // Waits for the second dialog's view, since requireView throws until that view exists.
        waitFor { activity.supportFragmentManager.findFragmentByTag("Олег Соколов")?.view != null }
        ConfirmDeleteDialogBinding.bind(activity.supportFragmentManager.findFragmentByTag("Олег Соколов")!!.requireView())
            .buttonApply.performClick()
        // Event 1 starts with three participants, so two rows remain once Олег is removed.
        waitFor { activity.shown() is SearchParticipantsFragment && activity.searchRows().size == 2 }
        assertEquals(listOf("Иван Петров", "Мария Смирнова"), activity.searchRows())
        // The logged DELETE line carries participant id 3 and then event id 1.
        assert(backend.stub.requests.contains("DELETE /api/v1/organization/potential-participant/3/event/1"))
    }
}
