/*
 * Covers two organizer screens reached directly through the activity: events for promotion, and
 * the applications to a private event. The promotion test searches the list and checks the request
 * in the stub's log before opening an event. The application test passes an EventInfoParcelize
 * directly. It then accepts the one application and takes it back, checking the row's buttons, the
 * count on screen and the stub's participant list and request log after each step.
 */
package com.valdarel.personal_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.personal_profile.presentation.add_to_private_event.AddToPrivateEventFragment
import com.valdarel.personal_profile.presentation.events_for_promotion.EventsForPromotionFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.core.EventInfoParcelize
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events for promotion (goToPromoEvent) and the applications to a private event (accept, then take back). */
@RunWith(RobolectricTestRunner::class)
class PromotionAndApplicationsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun promotedEventsAreSearchedAndOpenTheirPage() {
        val activity = startAt(1) { goToPromoEvent() }
        waitFor { activity.shown() is EventsForPromotionFragment }
        val root = activity.shown()!!.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rvPromoEvents)
        // The unfiltered first page has exactly one event row.
        assertTrue(texts(list.items(1).single()).contains("Утренняя пробежка"))
        root.findViewById<TextView>(R.id.searchView).text = "проб"
        // Non-ASCII query text shows up percent-encoded in the recorded request, so the check
        // matches that form, plus the event_name path and page 0.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/organization/event?event_name=") && "page=0" in it && it.contains("%D0%BF%D1%80%D0%BE%D0%B1") } }
        list.items(1).single().performClick()
        waitFor { activity.shown() is DetailInformationFragment }
    }

    @Test
    fun anApplicationIsAcceptedThenTakenBack() {
        // The event is built here and passed in, so the header comes from these arguments; id 3 is
        // the record read back from the stub below.
        val event = EventInfoParcelize(3, null, "Ночь кино", "Москва", "10 марта 2027", "19:00", "Кино")
        val activity = startAt(1) { goToAddToPrivateEventFragment(event) }
        waitFor { activity.shown() is AddToPrivateEventFragment }
        val root = activity.shown()!!.requireView()
        assertEquals("Ночь кино", root.findViewById<TextView>(R.id.tv_event_name).text.toString())
        // The trash icon is not shown on this screen.
        assertFalse(root.findViewById<View>(R.id.iv_trash_in_card).isShown)
        val list = root.findViewById<RecyclerView>(R.id.applicationAdapter)
        assertTrue(texts(list.items(1).single()).contains("@boris"))
        // The application count loads asynchronously, so the wait holds until it reads "1".
        waitFor { root.findViewById<TextView>(R.id.tv_application_count).text == "1" }

        // Accepting the application puts user 2 into event 3's participants and drops the count to
        // "0".
        list.items(1).single().findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { list.items(1).single().findViewById<View>(R.id.tvCancel).visibility == View.VISIBLE }
        val cinema = backend.stub.list("events").first { it["eventId"] == JsonPrimitive(3) }
        assertEquals(listOf(JsonPrimitive(2)), cinema["participants"]!!.jsonArray.toList())
        assertEquals("0", root.findViewById<TextView>(R.id.tv_application_count).text.toString())

        // Taking the acceptance back sends a decline PATCH for event 3 and user 2, and the count
        // returns to "1".
        list.items(1).single().findViewById<View>(R.id.tvCancel).performClick()
        waitFor { list.items(1).single().findViewById<View>(R.id.tvConfirm).visibility == View.VISIBLE }
        assertTrue(backend.stub.requests.contains("PATCH /api/v1/events/participant/decline/3/2"))
        assertEquals("1", root.findViewById<TextView>(R.id.tv_application_count).text.toString())
    }
}
