/*
 * Drives the one-type event screen end to end against the in-process backend: it adds extra events
 * of type 2, opens the screen from the feed's "all" link, scrolls to load a second page, re-sorts
 * through the bottom sheet, marks a favourite and opens an event. Each step waits for a visible
 * effect before the next one acts. That effect is either a request the backend recorded or a view
 * or fragment state. The steps therefore depend on their order: a later one reads what an earlier
 * one loaded.
 */
package com.example.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.feed.presentation.OneTypeEventFragment
import com.example.feed.presentation.utils.SortedBottomSheet
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.feed.R
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import stub.backend.with

/** Events of one type: the paged list, the sort sheet, favourites and the event page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // tall enough to show every row
class OneTypeEventTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun pagedListSortFavouriteAndOpen() {
        val events = backend.stub.list("events")
        val run = events.first { it["eventId"] == JsonPrimitive(2) }
        // Twenty-four copies of event 2, with ids 100 to 123, plus the original give 25 events of
        // that type. That is the row count awaited after the page=1 request.
        repeat(24) { i -> events += run.with("eventId" to 100 + i, "eventName" to "Забег ${100 + i}") }
        val activity = startSignedIn(1)
        waitFor { activity.hasText("Утренняя пробежка") }
        // More than one view may carry tv_all, so only the one currently shown is clicked.
        activity.allViews().first { it.id == R.id.tv_all && it.isShown }.performClick()
        waitFor { activity.shown() is OneTypeEventFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rv_events_all)
        waitFor { activity.hasText("Утренняя пробежка") }
        // Jumping to row 19 is what the test relies on to make the list request page=1, awaited
        // next.
        list.scrollToPosition(19)
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/events/search?eventTypeId=2") && it.contains("page=1") } }
        waitFor { (list.adapter?.itemCount ?: 0) >= 25 }

        val fragment = activity.shown() as OneTypeEventFragment
        activity.findViewById<View>(R.id.tv_sort).performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("SortedBottomSheet") != null }
        val sheet = (fragment.childFragmentManager.findFragmentByTag("SortedBottomSheet") as SortedBottomSheet).requireView()
        sheet.findViewById<View>(R.id.tv_sorted_by_alcohol).performClick()
        sheet.findViewById<View>(R.id.bt_apply).performClick()
        // Applying a new sort restarts paging, so the request carries sort=ALCOHOL together with
        // page=0 rather than continuing from page 1.
        waitFor { backend.stub.requests.any { it.contains("sort=ALCOHOL") && it.contains("page=0") } }

        list.scrollToPosition(0)
        waitFor { activity.hasText("Утренняя пробежка") }
        activity.card("Утренняя пробежка").findViewById<View>(R.id.iv_check_favorite).performClick()
        // The favourite tap is checked against the backend's own data: event 2's favoriteUserIds
        // must become exactly the list holding user 1.
        waitFor { events.first { it["eventId"] == JsonPrimitive(2) }["favoriteUserIds"]!!.jsonArray == listOf(JsonPrimitive(1)) }
        activity.card("Утренняя пробежка").performClick()
        waitFor { activity.shown() is DetailInformationFragment }
    }
}
