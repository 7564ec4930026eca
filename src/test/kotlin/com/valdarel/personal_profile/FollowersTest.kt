/*
 * Tests follower and following lists for the signed-in user and for another user, the search for
 * people to follow, and a refused list. startAt signs user 1 in and jumps straight to a list
 * screen through the activity. The helper list() finds the visible fragment's RecyclerView, which
 * these screens share by id. Results are checked both in the rows and in the stub: following()
 * scans its subscription records, and its request log shows which API calls went out.
 */
package com.valdarel.personal_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.presentation.following.FollowingFragment
import com.valdarel.personal_profile.presentation.profile_another_user.ProfileAnotherUserFragment
import com.valdarel.personal_profile.presentation.search_unsubscribers.SearchUnSubscribersFragment
import com.valdarel.personal_profile.presentation.subscribers.SubscribersFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Followers and followings, mine and another user's, and finding people to follow. */
@RunWith(RobolectricTestRunner::class)
class FollowersTest {
    @get:Rule
    val backend = Backend()

    /**
     * True when some subscription record has exactly this follower id and followed id, both
     * compared as JSON numbers; following(1, 2) means user 1 follows user 2.
     */
    private fun following(follower: Int, following: Int) = backend.stub.list("subscriptions").any {
        it["follower_user_id"] == JsonPrimitive(follower) && it["following_user_id"] == JsonPrimitive(following)
    }

    /**
     * Every list screen in these tests uses the rv_subscribers id, so this one lookup serves
     * followers, followings and search results of whichever fragment is shown.
     */
    private fun list(activity: com.valdarel.tribe.MainActivity) =
        activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_subscribers)

    @Test
    fun myFollowerIsFollowedBackThenOpensTheirProfile() {
        val activity = startAt(1) { goToMySubscribersFragment() }
        waitFor { activity.shown() is SubscribersFragment }
        // items(1) waits for at least one bound row, and single() then requires exactly one child
        // view, so a second row fails the test.
        val boris = list(activity).items(1).single()
        assertEquals("@boris", boris.findViewById<TextView>(R.id.tv_subscriber_nick_name).text.toString())
        // The follower count is read as text; one follower gives "1".
        assertEquals("1", activity.shown()!!.requireView().findViewById<TextView>(R.id.tv_subscriber_count).text.toString())
        // Follows the follower back; the test then waits for that row's send-message icon to
        // become VISIBLE instead of checking at once.
        boris.findViewById<View>(R.id.tv_subscribe).performClick()
        waitFor { following(1, 2) }
        waitFor { list(activity).items(1).single().findViewById<View>(R.id.iv_send_message).visibility == View.VISIBLE }
        // A click on the row itself, not on a button inside it, opens the other user's profile.
        list(activity).items(1).single().performClick()
        waitFor { activity.shown() is ProfileAnotherUserFragment }
    }

    @Test
    fun myFollowingsLeadToFindingPeopleWhoAreSearchedAndFollowed() {
        val activity = startAt(1) { goToMyFollowingsFragment() }
        waitFor { activity.shown() is FollowingFragment }
        // startsWith ignores the paging parameters after the question mark and only checks that
        // user 1's first followings request went out.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/user/following/partial/1?") } }
        activity.shown()!!.requireView().findViewById<View>(R.id.iv_add_search_fragment).performClick()
        waitFor { activity.shown() is SearchUnSubscribersFragment }
        // isShown is false if the view or any of its ancestors is not visible, so this also passes
        // when the icon's container is hidden.
        assertFalse(activity.shown()!!.requireView().findViewById<View>(R.id.iv_add_search_fragment).isShown)
        // Setting the search field's text starts the search; the wait checks that the stub
        // received the unsubscriber query with that prefix.
        activity.shown()!!.requireView().findViewById<TextView>(R.id.searchView).text = "bor"
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/user/unsubscriber/partial/1?unsubscriber_username=bor") } }
        list(activity).items(1).single().findViewById<View>(R.id.tv_subscribe).performClick()
        waitFor { following(1, 2) }
        waitFor { list(activity).items(1).single().findViewById<View>(R.id.tv_cancel).visibility == View.VISIBLE }
        // Cancel removes the subscription again, and the stub's records show it gone.
        list(activity).items(1).single().findViewById<View>(R.id.tv_cancel).performClick()
        waitFor { !following(1, 2) }
    }

    @Test
    fun anotherUsersListsShowTheirPeople() {
        // User 1 stays signed in while user 2's followings are opened.
        val activity = startAt(1) { goToFollowingsFragment(2) }
        waitFor { activity.shown() is FollowingFragment }
        val anna = list(activity).items(1).single()
        assertEquals("@anna", anna.findViewById<TextView>(R.id.tv_subscriber_nick_name).text.toString())
        // Another user's list offers no actions.
        assertEquals(View.GONE, anna.findViewById<View>(R.id.tv_subscribe).visibility)
        // Navigates again on the same activity, this time to user 1's followers.
        activity.goToSubscribersFragment(1)
        waitFor { activity.shown() is SubscribersFragment }
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/user/subscriber/partial/1?") } }
        assertTrue(texts(list(activity).items(1).single()).contains("@boris"))
    }

    @Test
    fun aListTheServerRefusesShowsTheUnknownErrorSheet() {
        // The test expects the server to refuse the list for user id 9; the error sheet then shows
        // as a child fragment of the list screen.
        val activity = startAt(1) { goToSubscribersFragment(9) }
        waitFor { activity.shown() is SubscribersFragment }
        waitFor { activity.shown()!!.childFragmentManager.fragments.any { it is ErrorBottomSheet } }
    }
}
