/*
 * Exercises the guest-picking screen in two modes, against the in-process backend: inviting to an
 * existing event, and handing picks back to the create form. Each test resets the shared picked
 * list and signs in through start, then opens the screen with a navigation call. It binds the
 * screen's layout to reach the pager and the picked strip. The list and row helpers read whichever
 * tab's RecyclerView is selected, and confirm presses Yes on the confirm child dialog. Results are
 * checked on the backend's recorded requests and tables as well as on the UI.
 */
package com.valdarel.add_member_to_event

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.add_member_to_event.databinding.FragmentAddMemberToEventBinding
import com.valdarel.add_member_to_event.presentation.AddMemberToEventFragment
import com.valdarel.add_member_to_event.presentation.FriendsFragment
import com.valdarel.add_member_to_event.presentation.UsersFragment
import com.valdarel.create_event.CreateEventMainFragment
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.int
import stub.backend.with

/** Picking guests: invited to an existing event from its page, or handed back to the create form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddMembersTest {
    @get:Rule
    val backend = Backend()

    private lateinit var activity: MainActivity

    /**
     * The activity must reach OnBoardingFragment before signIn is called with the given user id.
     * Every test calls this first.
     */
    private fun start(user: Int) {
        // The picked guests live in a process-wide list; a new process starts with none.
        com.valdarel.tribe.core.cachedValue = emptyList()
        activity = launchMainActivity()
        waitFor { activity.shown() is OnBoardingFragment }
        signIn(user)
    }

    private fun screen() = activity.shown() as AddMemberToEventFragment
    /**
     * The pager's first child is its internal RecyclerView of pages. The page at the selected tab
     * position holds usersRecyclerView on tab 0 and friendsRecyclerView on any other tab. If that
     * page is not laid out yet, findViewByPosition gives null and the !! throws.
     */
    private fun FragmentAddMemberToEventBinding.list(): RecyclerView =
        (AllUsersAndOnLineUsersListsViewPager.getChildAt(0) as RecyclerView).let { pages ->
            pages.layoutManager!!.findViewByPosition(tabLayoutUser.selectedTabPosition)!!
                .findViewById(if (tabLayoutUser.selectedTabPosition == 0) R.id.usersRecyclerView else R.id.friendsRecyclerView)
        }
    /**
     * Only rows currently attached as children are read, so this lists what is laid out, not the
     * whole adapter. Rows without tvUserName are skipped.
     */
    private fun RecyclerView.names() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tvUserName)?.text?.toString() }
    /**
     * Throws NoSuchElementException when no attached row shows exactly that name.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvUserName)?.text == name }
    /**
     * The confirm dialog lives in the screen's child fragment manager under the
     * AddMemberConfirmFragment tag. The wait is for its view, because buttonYes can't be found
     * before that view exists.
     */
    private fun confirm() {
        screen().childFragmentManager.let { fm ->
            waitFor { fm.findFragmentByTag("AddMemberConfirmFragment")?.view != null }
            fm.findFragmentByTag("AddMemberConfirmFragment")!!.requireView().findViewById<View>(R.id.buttonYes).performClick()
        }
    }

    /** From the owner's event page: the users who may be invited, one picked, confirmed, then invited. */
    @Test
    fun ownerInvitesAPickedUserToHisEvent() {
        start(1)
        // Opens event 1's page directly. The invite button is then awaited as shown, because
        // clicking it before the page is laid out would find nothing.
        activity.goToDetailInformation(1, true)
        waitFor { (activity.shown() as? DetailInformationFragment)?.view?.findViewById<View>(com.valdarel.detail_information.R.id.inviteGuestsButton)?.isShown == true }
        activity.findViewById<View>(com.valdarel.detail_information.R.id.inviteGuestsButton).performClick()
        waitFor { activity.shown() is AddMemberToEventFragment && screen().view != null }
        val page = FragmentAddMemberToEventBinding.bind(screen().requireView())
        // For event 1 exactly one user can be invited. The recorded request shows the list was
        // fetched as page 0 of size 30, with an empty search and friend=false.
        waitFor { page.list().names() == listOf("boris") }
        assert(backend.stub.requests.any { it.startsWith("GET /api/v1.1/events/organisation/invited/1?page=0&size=30&search=&friend=false") })
        page.list().row("boris").performClick()
        // A tap on a row adds that user to the picked strip, so one child there means one guest
        // picked.
        waitFor { page.pickedMembersRecyclerView.childCount == 1 }
        page.inviteUsers.performClick()
        confirm()
        waitFor { activity.shown() is DetailInformationFragment }
        // The invitation is checked in the backend's table: there must be a row for event 1 and
        // user 2.
        assert(backend.stub.list("invitations").any { it.int("event_id") == 1 && it.int("user_id") == 2 })
    }

    /** From the create form: friends searched by name, the pick handed back to the form and nothing sent. */
    @Test
    fun createFormGetsThePickedFriendBack() {
        // A subscription from user 1 to user 2 is seeded so that the friends search below has a
        // result.
        backend.stub.list("subscriptions") += JsonObject(emptyMap()).with("follower_user_id" to 1, "following_user_id" to 2)
        start(1)
        activity.goToCreateEvent(1, "Вечеринка")
        waitFor { (activity.shown() as? CreateEventMainFragment)?.view != null }
        activity.findViewById<View>(com.valdarel.create_event.R.id.addMember).performClick()
        waitFor { activity.shown() is AddMemberToEventFragment && screen().view != null }
        val page = FragmentAddMemberToEventBinding.bind(screen().requireView())
        // Tab 1 is the friends page, so list() now reads friendsRecyclerView.
        page.tabLayoutUser.getTabAt(1)!!.select()
        page.searchEditText.setText("bor")
        // The search text is sent as a path segment of the friend endpoint, matched here by its
        // prefix.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/user/relationship/friend/bor?") } }
        waitFor { page.list().names() == listOf("boris") }
        page.list().row("boris").performClick()
        waitFor { page.pickedMembersRecyclerView.childCount == 1 }
        page.inviteUsers.performClick()
        confirm()
        waitFor { activity.shown() is CreateEventMainFragment && activity.shown()!!.view != null }
        // The closed screen takes its pages with it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is UsersFragment || it is FriendsFragment })
        // The create form counts one member. It received that member from the closed screen, and
        // the next check shows no invite request was sent.
        assertEquals("1", activity.findViewById<TextView>(com.valdarel.create_event.R.id.countOfMembers).text.toString())
        assert(backend.stub.requests.none { it.startsWith("PATCH /api/v1/events/invitation/invite") })
    }

    /** Already invited users can't be picked; a failed invitation shows the server sheet and keeps the screen. */
    @Test
    fun invitedUsersCantBePickedAndAFailedInvitationKeepsTheScreen() {
        // User 2 is already invited to event 3 and a third user is added, so the list shows two
        // rows. Only the new user can be picked.
        backend.stub.list("invitations") += JsonObject(emptyMap()).with("event_id" to 3, "user_id" to 2)
        backend.stub.list("users") += JsonObject(emptyMap()).with("user_id" to 3, "username" to "vera", "first_name" to "Вера")
        start(1)
        activity.goToAddMemberInviteGuests(3)
        waitFor { activity.shown() is AddMemberToEventFragment && screen().view != null }
        val page = FragmentAddMemberToEventBinding.bind(screen().requireView())
        waitFor { page.list().names() == listOf("boris", "vera") }
        page.list().row("boris").performClick()
        // The already invited row shows waitToConfirm instead of joining the picks; the zero count
        // below confirms it was not added.
        waitFor { page.list().row("boris").findViewById<View>(R.id.waitToConfirm).isShown }
        assertEquals(0, page.pickedMembersRecyclerView.childCount)
        page.list().row("vera").performClick()
        waitFor { page.pickedMembersRecyclerView.childCount == 1 }
        // The next invitation request for event 3 is made to answer with status 500.
        backend.stub.failNext("PATCH /api/v1/events/invitation/invite/3", 500)
        page.inviteUsers.performClick()
        confirm()
        // The failure appears as an ErrorBottomSheet child of the screen whose "error type"
        // argument is SERVER_ERROR.
        waitFor {
            screen().childFragmentManager.findFragmentByTag("ErrorBottomSheet")?.arguments
                ?.getParcelable<ErrorType>("error type") == ErrorType.SERVER_ERROR
        }
        // The invite button stays clickable after the failure, and the backend holds no invitation
        // for user 3.
        assert(page.inviteUsers.isClickable)
        assert(backend.stub.list("invitations").none { it.int("user_id") == 3 })
    }
}
