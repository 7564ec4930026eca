/*
 * Robolectric tests of another user's profile, opened through startAt(1) with
 * goToProfileAnotherUser(2). The first test checks the name, age, subscriber count and event
 * cards. It then subscribes and unsubscribes, checking both the screen and the stub's
 * subscriptions list. The second test puts an unparsable birthday on the user record and expects
 * the loading to end with the error sheet and the progress bar hidden.
 */
package com.valdarel.personal_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.presentation.another_user_events.AnotherUserEventsFragment
import com.valdarel.personal_profile.presentation.profile_another_user.ProfileAnotherUserFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import stub.backend.with
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another user's profile (goToProfileAnotherUser): their data and events, subscribe and unsubscribe. */
@RunWith(RobolectricTestRunner::class)
// A phone tall enough to show two event cards under the profile header.
@Config(qualifiers = "w411dp-h1000dp")
class AnotherUserProfileTest {
    /**
     * Each test gets this rule; the tests edit its users list before launch and read its
     * subscriptions list.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Compares against JsonPrimitive values so Int ids match the numbers stored in the stub's JSON
     * rows.
     */
    private fun following(follower: Int, following: Int) = backend.stub.list("subscriptions").any {
        it["follower_user_id"] == JsonPrimitive(follower) && it["following_user_id"] == JsonPrimitive(following)
    }

    @Test
    fun showsTheUserAndTheirEventsThenSubscribesAndUnsubscribes() {
        val users = backend.stub.list("users")
        // A birthday twelve years and one day before today gives an age of exactly 12, whatever
        // day the test runs.
        users[1] = users[1].with("birthday" to java.time.LocalDate.now().minusYears(12).minusDays(1).toString())
        val activity = startAt(1) { goToProfileAnotherUser(2) }
        waitFor { activity.shown() is ProfileAnotherUserFragment }
        val root = activity.shown()!!.requireView()
        waitFor { root.findViewById<TextView>(R.id.name).text == "Борис Ким" }
        assertEquals("12 лет", root.findViewById<TextView>(R.id.years_user).text.toString())
        assertEquals("0", root.findViewById<TextView>(R.id.subscribers_count).text.toString())
        // Gathers every text from the first two event cards into one flat list, so each title can
        // be checked regardless of which card holds it.
        val events = root.findViewById<RecyclerView>(R.id.rv_events_in_profile).items(2).flatMap { texts(it) }
        assertTrue(events.toString(), "Утренняя пробежка" in events && "Игротека" in events)
        // The events page belongs to the profile, not to the activity.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AnotherUserEventsFragment })

        root.findViewById<View>(R.id.btn_subscribe).performClick()
        waitFor { root.findViewById<View>(R.id.btn_unsubscribe).visibility == View.VISIBLE }
        // Subscribing adds a row from 1 to 2 and raises the shown count from 0 to 1.
        assertTrue(following(1, 2))
        assertEquals("1", root.findViewById<TextView>(R.id.subscribers_count).text.toString())
        // Boris follows Anna already, so the follow is mutual and messaging opens up.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btn_message).visibility)

        root.findViewById<View>(R.id.btn_unsubscribe).performClick()
        waitFor { root.findViewById<View>(R.id.btn_subscribe).visibility == View.VISIBLE }
        // Unsubscribing removes that row and brings the count back to 0.
        assertTrue(!following(1, 2))
        assertEquals("0", root.findViewById<TextView>(R.id.subscribers_count).text.toString())
    }

    @Test
    fun aServerErrorEndsTheLoadingWithTheErrorSheet() {
        val users = backend.stub.list("users")
        // A birthday that is not a date is the case the test expects to end in the error sheet.
        users[1] = users[1].with("birthday" to "unknown")
        val activity = startAt(1) { goToProfileAnotherUser(2) }
        waitFor { activity.shown() is ProfileAnotherUserFragment }
        val fragment = activity.shown()!!
        waitFor { fragment.childFragmentManager.fragments.any { it is com.valdarel.tribe.core.errors.ErrorBottomSheet } }
        // Once the error sheet appears, the progress bar must be gone.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progress_bar_profile).visibility)
    }
}
