/*
 * Tests the list of participants already let into event 1: a refresh, and a search by phone
 * number. The stub's ticket list is changed in place mid-test, so a refresh picks up the
 * participant let in meanwhile. The swipe gesture is replaced by a reflective call to the layout's
 * private listener. The phone search is checked in both the rows and the stub's request log.
 */
package com.valdarel.scan_invitation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.scan_invitation.databinding.FragmentPresentParticipantsBinding
import com.valdarel.scan_invitation.presentation.PresentParticipantsFragment
import com.valdarel.search_participants.openFromStart
import com.valdarel.search_participants.rows
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.with

@RunWith(RobolectricTestRunner::class)
class PresentParticipantsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun listsThoseLetInSearchesByPhoneAndRefreshes() {
        // The list is kept as a reference so the test can replace an entry later.
        val tickets = backend.stub.list("tickets")
        val activity = openFromStart { goToPresentParticipantsFragment(1) }
        waitFor { activity.shown() is PresentParticipantsFragment }
        val screen = FragmentPresentParticipantsBinding.bind(activity.shown()!!.requireView())
        val list = screen.rvParticipants
        // rows gathers the texts of the given view id across the list's rows; only one participant
        // is shown before the refresh.
        waitFor { list.rows(R.id.tvUserName) == listOf("Мария Смирнова") }
        assert(list.rows(R.id.tvPhoneNumber) == listOf("Телефон: 7(925)555-11-22"))

        // Иван is let in meanwhile; a pull to refresh shows him.
        tickets[0] = tickets[0].with("activated" to "2027-12-31T21:00:00")
        // SwipeRefreshLayout keeps its listener in a private field, so reflection reads mListener
        // and calls onRefresh the way a pull would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(screen.refreshParticipants) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { list.rows(R.id.tvUserName) == listOf("Мария Смирнова", "Иван Петров") }

        // Setting the text starts the phone search; afterwards one row remains, and the request
        // log must hold the phone_number query.
        screen.edSearchView.setText("7916")
        waitFor { list.rows(R.id.tvUserName) == listOf("Иван Петров") }
        assert(backend.stub.requests.any { it.contains("participants/event/1?phone_number=7%28916") })
    }
}
