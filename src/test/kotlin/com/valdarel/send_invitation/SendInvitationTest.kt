/*
 * Tests the send-invitation screen for potential participants of event 1. Each test launches the
 * app, signs in user 1 and navigates straight to the screen with a Participant whose text fields
 * are blank, so the name, phone and channel flags that appear are loaded from the stub backend.
 * The helpers share the activity field that open() sets: participant() reads back the stub's
 * stored row, and dialogButton() presses a button inside whichever child dialog holds it.
 * nextUri() captures the data URI of the next activity the screen starts, which is how a hand-off
 * to WhatsApp or Telegram is observed. The cases cover a new ticket sent by WhatsApp, a Telegram
 * send with no username, a resend through an already used channel, and a refused ticket.
 */
package com.valdarel.send_invitation

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.send_invitation.databinding.FragmentSendInvitationBinding
import com.valdarel.send_invitation.presentation.SendInvitationFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.entities.Participant
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.int
import stub.backend.str

/** Sending a potential participant's ticket: created or updated on the stub, then handed to WhatsApp or Telegram. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendInvitationTest {
    @get:Rule
    val backend = Backend()

    /**
     * Set by open(); dialogButton() and nextUri() read it, so each test calls open() first.
     */
    private lateinit var activity: MainActivity

    /** Opens the screen for potential participant [id] of event 1, as the participants list does. */
    private fun open(id: Int): FragmentSendInvitationBinding {
        activity = launchMainActivity()
        waitFor { activity.shown() is OnBoardingFragment }
        signIn(1)
        // Only the id and the flags given here come from the caller; the test expects the screen
        // to load the rest of the participant from the stub.
        activity.goToSendInvitationFragment(1, Participant(id, "", "", "", false, false, true, "", 0))
        // The view is rebound on every poll because the fragment may not exist yet; an enabled
        // send button is taken as the sign that the participant's data has loaded.
        waitFor { (activity.shown() as? SendInvitationFragment)?.view?.let { FragmentSendInvitationBinding.bind(it).sendQrButton.isEnabled } == true }
        return FragmentSendInvitationBinding.bind(activity.shown()!!.requireView())
    }

    /**
     * first() throws NoSuchElementException if the stub holds no row with that id.
     */
    private fun participant(id: Int) = backend.stub.list("potential_participants").first { it.int("potential_participant_id") == id }
    private fun dialogButton(id: Int) {
        // The dialogs are child fragments of the shown screen, so the button is searched for in
        // their views, not in the activity's.
        val fm = activity.shown()!!.childFragmentManager
        waitFor { fm.fragments.any { it.view?.findViewById<View>(id) != null } }
        fm.fragments.first { it.view?.findViewById<View>(id) != null }.requireView().findViewById<View>(id).performClick()
    }
    private fun nextUri(): String? {
        var uri: String? = null
        // nextStartedActivity removes each intent it returns, so an intent with no data is skipped
        // and polling goes on until one carries a URI, which also() stores for the return.
        waitFor { shadowOf(activity).nextStartedActivity?.dataString?.also { uri = it } != null }
        return uri
    }

    @Test
    fun newTicketIsCreatedAndSentByWhatsApp() {
        with(open(3)) {
            assertEquals("Олег Соколов", userName.text.toString())
            assertTrue(avatarImg.isShown)
            assertEquals("7(903)000-00-01", userPhone.text.toString())
            assertEquals(View.VISIBLE, imageWhatsAppCheck.visibility)
            // Participant 3 has not been reached by WhatsApp yet, so no confirmation dialog
            // appears and the send goes straight through.
            sendQrButton.performClick()
        }
        val url = nextUri()
        // A participant without a ticket gets one created by POST.
        assert(backend.stub.requests.contains("POST /api/v1/organization/ticket"))
        val ticket = participant(3).str("ticket_url")!!
        // The phone is used exactly as stored, brackets and dashes included, and the ticket URL is
        // appended without encoding.
        assertEquals("https://api.whatsapp.com/send?phone=7(903)000-00-01&text=$ticket", url)
        assertEquals("true", participant(3)["invited_via_whatsapp"].toString())
    }

    @Test
    fun telegramWithoutUsernameAsksForItAndCancelSendsByPhoneWithTheLinkCopied() {
        with(open(3)) {
            // The check switches the chosen channel from WhatsApp to Telegram.
            checkTelegram.performClick()
            waitFor { imageTelegramCheck.isShown }
            sendQrButton.performClick()
        }
        // Participant 3 has no Telegram username, so a dialog asks for one; cancelling it makes
        // the screen fall back to the phone number as the Telegram domain.
        dialogButton(R.id.button_cancel)
        val url = nextUri()
        val ticket = participant(3).str("ticket_url")!!
        assertEquals("tg://resolve?domain=7(903)000-00-01&text=$ticket", url)
        // Besides opening Telegram, the screen puts the ticket text on the clipboard.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Ваш билет: $ticket", clip.getItemAt(0).text.toString())
        assertEquals("true", participant(3)["invited_via_telegram"].toString())
    }

    @Test
    fun resendingByAUsedChannelAsksFirstAndUpdatesTheTicket() {
        // Participant 1 already has a ticket and a Telegram username, so the screen shows the
        // username and asks for confirmation before sending again.
        with(open(1)) {
            assertEquals("@ivanp", telegramUserName.text.toString())
            checkTelegram.performClick()
            waitFor { imageTelegramCheck.isShown }
            sendQrButton.performClick()
        }
        dialogButton(R.id.buttonApply)
        // The leading @ of the username is dropped in the domain.
        assertEquals("tg://resolve?domain=ivanp&text=https://backend.example/ticket/ticket-1-1", nextUri())
        // A ticket that already exists is updated by PATCH, and no POST is made.
        assert(backend.stub.requests.contains("PATCH /api/v1/organization/ticket"))
        assert(backend.stub.requests.none { it == "POST /api/v1/organization/ticket" })
    }

    @Test
    fun startedEventRefusesTheTicket() {
        val page = open(3)
        // Armed after open() so that only the send's POST fails, not the requests that load the
        // screen.
        backend.stub.failNext("POST /api/v1/organization/ticket", 409)
        page.sendQrButton.performClick()
        // The stub's 409 must reach the screen as EVENT_ALREADY_STARTED, carried in the error
        // sheet's arguments under "error type".
        waitFor {
            activity.shown()!!.childFragmentManager.findFragmentByTag("ErrorBottomSheet")?.arguments
                ?.getParcelable<ErrorType>("error type") == ErrorType.EVENT_ALREADY_STARTED
        }
        // Drains every started intent; none may carry a data URI, meaning no messenger was opened.
        assert(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.data != null })
        // The refused POST leaves the stub's row without a ticket id.
        assertEquals(null, participant(3).int("ticket_id"))
    }
}
