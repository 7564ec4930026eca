/*
 * Robolectric tests of the event detail page for visitors, invited users, owners, promoters and
 * cashiers. Each starts from open, which launches the app, signs a user in and navigates to an
 * event until its name is filled in. Assertions read the stub's events, applications and
 * invitations lists through event, ids and has, and setEvent rewrites one event record to set up a
 * case. After each tap, waitFor checks both the stub's data and the page's visibility, so a check
 * sees both the server change and the UI reacting to it.
 */
package com.valdarel.detail_information

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.valdarel.detail_information.databinding.DetailInformationFragmentBinding
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.add_member_to_event.presentation.AddMemberToEventFragment
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.scan_invitation.presentation.ScanInvitationFragment
import com.valdarel.search_participants.presentation.SearchParticipantsFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.int
import stub.backend.with

/** The event page: what it shows, and each role's actions against the stub. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventPageTest {
    /**
     * Each test gets this rule; its stub lists are both read and edited by the helpers below.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Set by open and reused by tests that navigate on after the first page.
     */
    private lateinit var activity: MainActivity

    /** Starts the app, signs [user] in and opens event [id] as the app's Navigator does. */
    private fun open(user: Int, id: Long, own: Boolean = false, promoter: Boolean = false, cashier: Boolean = false): DetailInformationFragment {
        activity = launchMainActivity()
        waitFor { activity.shown() is OnBoardingFragment }
        signIn(user)
        activity.goToDetailInformation(id, own, promoter, cashier)
        // The page counts as loaded only once tvEventName has text; checking the fragment type
        // alone could pass before the event data is bound.
        waitFor { (activity.shown() as? DetailInformationFragment)?.view?.let { page(it).tvEventName.text.isNotEmpty() } == true }
        return activity.shown() as DetailInformationFragment
    }

    private fun page(view: View) = DetailInformationFragmentBinding.bind(view)
    private fun DetailInformationFragment.page() = page(requireView())
    private fun event(id: Int) = backend.stub.list("events").first { it.int("eventId") == id }
    /**
     * Reads an array of ids from the event record; a missing or non-array key gives an empty list,
     * so absence reads as "not in".
     */
    private fun ids(id: Int, key: String) = (event(id)[key] as? JsonArray)?.map { it.toString().toInt() }.orEmpty()
    /**
     * True when the named stub list has a row that links both that event and that user.
     */
    private fun has(list: String, id: Int, user: Int) = backend.stub.list(list).any { it.int("event_id") == id && it.int("user_id") == user }
    private fun setEvent(id: Int, vararg pairs: Pair<String, Any?>) {
        val events = backend.stub.list("events")
        // Writes the record built by with back at the same index, so the stub's list holds the
        // updated event.
        events[events.indexOf(event(id))] = event(id).with(*pairs)
    }
    /**
     * Null when no ErrorBottomSheet is attached; otherwise it is the type passed in the sheet's
     * arguments under "error type".
     */
    private fun DetailInformationFragment.errorShown(): ErrorType? =
        childFragmentManager.findFragmentByTag("ErrorBottomSheet")?.arguments?.getParcelable("error type")

    @Test
    fun visitorSeesTheEventJoinsItLeavesAndMarksItFavourite() {
        // User 2 is not the owner of event 1, so the edit pen is hidden and the join button shows.
        val fragment = open(user = 2, id = 1)
        with(fragment.page()) {
            assertEquals("@anna", tvNickName.text.toString())
            assertEquals("20:00", tvTime.text.toString())
            assertEquals("Москва", tvLocation.text.toString())
            assertEquals("Празднуем вместе", tvDescription.text.toString())
            assertEquals(View.VISIBLE, btWillGoBig.visibility)
            assertEquals(View.GONE, ivPen.visibility)
            // Saves an image of the whole window; the NATIVE graphics mode on the class lets it
            // render real pixels.
            com.valdarel.tribe.screenshot(activity.window.decorView, "event_page")

            btWillGoBig.performClick()
            // Joining must both put user 2 into the event's participants and swap the join button
            // for btChangeMind.
            waitFor { 2 in ids(1, "participants") && btChangeMind.isShown }
            assertEquals(View.GONE, btWillGoBig.visibility)
            assertEquals(View.VISIBLE, ivMemberAvatar.visibility)

            btChangeMind.performClick()
            waitFor { 2 !in ids(1, "participants") && btWillGoBig.isShown }

            ivFavourite.performClick()
            waitFor { 2 in ids(1, "favoriteUserIds") }
            assert(backend.stub.requests.contains("POST /api/v1/events/favorite"))
            // Compares constant states because getDrawable returns a new Drawable instance, which
            // would never be the same object as the one in the view.
            waitFor { ivFavourite.drawable.constantState == activity.getDrawable(R.drawable.new_love_on)!!.constantState }
            ivFavourite.performClick()
            waitFor { 2 !in ids(1, "favoriteUserIds") }
        }
    }

    @Test
    fun contactsOpenTheMessengerAndDialerAndMembersOpenTheirSheet() {
        // Makes user 1 the event's only participant, so the members sheet should have exactly one
        // row.
        setEvent(1, "participants" to listOf(1))
        val fragment = open(user = 2, id = 1)
        with(fragment.page()) {
            ivTelegram.performClick()
            // Robolectric records each started activity, and nextStartedActivity takes the next
            // one, so each check consumes its own intent.
            assertEquals("tg://resolve?domain=anna_party", shadowOf(activity).nextStartedActivity.dataString)
            ivMobilePhone.performClick()
            shadowOf(activity).nextStartedActivity.let {
                assertEquals(Intent.ACTION_DIAL, it.action)
                assertEquals("tel:+79001234567", it.dataString)
            }
            ivWhatsapp.performClick()
            // The dialer gets the number with a plus, while WhatsApp gets the same digits without
            // it.
            assertEquals("https://api.whatsapp.com/send?phone=79001234567", shadowOf(activity).nextStartedActivity.dataString)

            groupMembers.performClick()
            // The sheet is found as any DialogFragment child whose view exists.
            waitFor { fragment.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
            val sheet = fragment.childFragmentManager.fragments.first { it is DialogFragment }
            val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.map_items_recycler)
            waitFor { list.childCount == 1 }
            assertEquals("anna", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvUserName).text.toString())
        }
    }

    @Test
    fun visitorCancelsHisRequestToAPrivateEventThroughTheDialogAndAsksAgain() {
        // Event 3 is private and user 2 already has an application, so the time is hidden and the
        // lock label shows.
        val fragment = open(user = 2, id = 3)
        with(fragment.page()) {
            assertEquals(View.GONE, tvTime.visibility)
            assertEquals(View.VISIBLE, tvLockOn.visibility)
            buttonCancelPrivateRequest.performClick()
            waitFor { fragment.childFragmentManager.findFragmentByTag("refuse from private event")?.view != null }
            val dialog = fragment.childFragmentManager.findFragmentByTag("refuse from private event")!!
            dialog.requireView().findViewById<View>(R.id.bt_delete).performClick()
            // Confirming in the dialog must delete the application row and bring back the apply
            // button.
            waitFor { !has("applications", 3, 2) && btApplyToPrivate.isShown }
            assertEquals(View.VISIBLE, tvPrivate.visibility)
            btApplyToPrivate.performClick()
            waitFor { has("applications", 3, 2) && tvLockOn.isShown }
        }
    }

    @Test
    fun invitedUserAcceptsOrDeclinesTheInvitation() {
        // User 1 is invited to event 4: accepting adds him to the participants and removes the
        // invitation.
        with(open(user = 1, id = 4).page()) {
            assertEquals(View.VISIBLE, btIGo.visibility)
            btIGo.performClick()
            waitFor { 1 in ids(4, "participants") && btChangeMind.isShown }
            assertEquals(View.GONE, btIGo.visibility)
            assert(!has("invitations", 4, 1))
        }
        // Adds an invitation for event 2 directly to the stub, so the next page offers the decline
        // button.
        backend.stub.list("invitations") += kotlinx.serialization.json.JsonObject(emptyMap()).with("event_id" to 2, "user_id" to 1)
        activity.goToDetailInformation(2)
        waitFor { (activity.shown() as? DetailInformationFragment)?.view?.let { page(it).btIDontGo.isShown } == true }
        with((activity.shown() as DetailInformationFragment).page()) {
            btIDontGo.performClick()
            waitFor { !has("invitations", 2, 1) && tvRefuseFromEvent.isShown }
            // Declining leaves event 2's participants empty.
            assertEquals(emptyList<Int>(), ids(2, "participants"))
        }
    }

    @Test
    fun ownerEditsInvitesAndDeletesTheEventThroughTheDialog() {
        // For the owner, the pen shows and the visitor's join and favourite controls are hidden.
        val fragment = open(user = 1, id = 1, own = true)
        with(fragment.page()) {
            assertEquals(View.VISIBLE, ivPen.visibility)
            assertEquals(View.GONE, btWillGoBig.visibility)
            assertEquals(View.GONE, ivFavourite.visibility)
            inviteGuestsButton.performClick()
            waitFor { activity.shown() is AddMemberToEventFragment }
        }
        // Popping the invite screen returns to the same event page, which is then waited for by
        // its delete button.
        activity.supportFragmentManager.popBackStack()
        waitFor { (activity.shown() as? DetailInformationFragment)?.view?.let { page(it).buttonDeleteEvent.isShown } == true }
        val page = activity.shown() as DetailInformationFragment
        page.page().buttonDeleteEvent.performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("delete own event")?.view != null }
        page.childFragmentManager.findFragmentByTag("delete own event")!!.requireView().findViewById<View>(R.id.bt_delete).performClick()
        // Deleting must remove event 1 from the stub and take the app off the detail page.
        waitFor { backend.stub.list("events").none { it.int("eventId") == 1 } && activity.shown() !is DetailInformationFragment }
        assert(backend.stub.requests.contains("DELETE /api/v1/events/delete/1/1"))
    }

    @Test
    fun promoterSearchesParticipantsUntilTheEventStartsAndCashierScans() {
        // A promoter on an event that has not started can open the participant search.
        with(open(user = 2, id = 2, promoter = true).page()) {
            inviteGuestsButton.performClick()
            waitFor { activity.shown() is SearchParticipantsFragment }
        }
        // Moves event 4's start time into the past, so the promoter's invite tap is expected to
        // give EVENT_ALREADY_STARTED instead of opening the search.
        setEvent(4, "startTime" to "2020-02-14T15:00:00")
        activity.goToDetailInformation(4, false, true, false)
        waitFor { (activity.shown() as? DetailInformationFragment)?.view?.let { page(it).inviteGuestsButton.isShown } == true }
        val started = activity.shown() as DetailInformationFragment
        started.page().inviteGuestsButton.performClick()
        waitFor { started.errorShown() == ErrorType.EVENT_ALREADY_STARTED }

        // Grants CAMERA beforehand; the test then expects the scan tap to reach
        // ScanInvitationFragment directly.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        activity.goToDetailInformation(2, false, false, true)
        waitFor { (activity.shown() as? DetailInformationFragment)?.view?.let { page(it).qrScanButton.isShown } == true }
        (activity.shown() as DetailInformationFragment).page().qrScanButton.performClick()
        waitFor { activity.shown() is ScanInvitationFragment }
    }

    @Test
    fun refusedActionShowsTheErrorSheetAndLeavesThePage() {
        val fragment = open(user = 2, id = 1)
        // Adds user 2 to the participants after the page has loaded, so the join the page still
        // offers meets a stub state that already lists him; the test expects UNKNOWN_ERROR and no
        // btChangeMind.
        setEvent(1, "participants" to listOf(2))
        with(fragment.page()) {
            btWillGoBig.performClick()
            waitFor { fragment.errorShown() == ErrorType.UNKNOWN_ERROR }
            assertEquals(View.GONE, btChangeMind.visibility)
        }
        // Event id 99 is not in the stub's events, and opening it is expected to end in the same
        // error sheet.
        activity.goToDetailInformation(99)
        waitFor { (activity.shown() as? DetailInformationFragment)?.errorShown() == ErrorType.UNKNOWN_ERROR }
    }
}
