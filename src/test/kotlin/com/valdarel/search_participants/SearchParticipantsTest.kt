/*
 * Drives the search-participants screen end to end under Robolectric against the stub backend.
 * openFromStart fixes the order of steps: launch the app, wait for onboarding, sign a user in,
 * then run the caller's navigation on MainActivity and wait until onboarding has been replaced.
 * The test seeds the stub with enough participants to need a second page, checks that both pages
 * arrive, then filters the list by typed phone digits. It also checks the ticket-sent marker on
 * each match, and that a row tap opens the invitation screen. rows() reads only the laid-out
 * children, so the assertions see what is on screen rather than the adapter's data.
 */
package com.valdarel.search_participants

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.search_participants.presentation.SearchParticipantsFragment
import com.valdarel.send_invitation.presentation.SendInvitationFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.with

/** The app started and anna (user 1, organizer of event 1) signed in, then [open] called as a screen calls it. */
fun openFromStart(user: Int = 1, open: MainActivity.() -> Unit): MainActivity {
    val activity = launchMainActivity()
    waitFor { activity.shown() is OnBoardingFragment }
    signIn(user)
    activity.open()
    // Without this wait the caller could get back the activity while onboarding is still shown,
    // and casting shown() to the target screen would fail.
    waitFor { activity.shown() !is OnBoardingFragment }
    return activity
}

/** The texts of a list's rows, as shown. */
fun RecyclerView.rows(id: Int): List<String> =
    (0 until childCount).mapNotNull { getChildAt(it).findViewById<android.widget.TextView>(id)?.text?.toString() }

@RunWith(RobolectricTestRunner::class)
class SearchParticipantsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun listsPagesSearchesByPhoneAndOpensTheInvitation() {
        // 3 seeded participants of event 1 and 30 more: two pages of 30.
        val seed = backend.stub.list("potential_participants")
        // Each copy of the third seeded row gets ids 100 to 129 and a phone ending 00 to 29
        // through %02d, and is marked not invited by WhatsApp, so 3 + 30 = 33 rows.
        repeat(30) { i ->
            seed += seed[2].with("potential_participant_id" to 100 + i, "firstname" to "Гость$i",
                "phone_number" to "7(800)000-00-%02d".format(i), "invited_via_whatsapp" to false)
        }
        val activity = openFromStart { goToSearchParticipantsFragment(1, 0) }
        val screen = activity.shown() as SearchParticipantsFragment
        val list = screen.binding.participantsRv
        // 33 items can only come from appending a second page to the first 30, so this wait proves
        // that paging happened.
        waitFor { list.favoriteAdapter.itemCount == 33 }
        // The stub records each request line, so the second page's query with page=1 must appear
        // among them.
        assert(backend.stub.requests.any { it.contains("potential-participant?") && it.contains("page=1") })

        screen.binding.searchView.setText("7916")
        // The field masks input as it is typed: the digits 7916 come back with a leading plus and
        // an opening bracket.
        assertEquals("+7(916", screen.binding.searchView.text.toString())
        // Both counts must drop to 1, because the adapter can change before the RecyclerView lays
        // out its children, and rows() reads the children.
        waitFor { list.favoriteAdapter.itemCount == 1 && list.childCount == 1 }
        assertEquals(listOf("Иван Петров"), list.rows(R.id.tvUserName))
        assertEquals(listOf("+7(916)123-45-67"), list.rows(R.id.tvPhoneNumber))
        // The participant this search matches has already been sent a ticket, so the marker shows;
        // the second search's match has not, and its marker is GONE.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.ticket_sent).visibility)

        screen.binding.searchView.setText("7903")
        waitFor { list.rows(R.id.tvUserName) == listOf("Олег Соколов") }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.ticket_sent).visibility)
        // Clicking the single visible row hands that participant to the invitation screen.
        list.getChildAt(0).performClick()
        waitFor { activity.shown() is SendInvitationFragment }
    }
}
