/*
 * Robolectric tests of the first-run onboarding screen. One test ticks an interest, then checks
 * what TypeEventStorage holds and that the feed's first search filters on it. The other makes the
 * type request fail once and retries from the error sheet. failNext does the failing by swapping
 * the MockWebServer dispatcher behind the Backend rule for one that answers a single matching
 * request with an error code and then restores the previous dispatcher.
 */
package com.valdarel.onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.feed.presentation.FeedFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Onboarding on a first run: the event types load, the ticked interests are stored and the feed opens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Each test gets its own rule; failNext below reaches into the server it holds.
     */
    @get:Rule
    val backend = Backend()

    @Test
    fun tickedInterestsAreStoredAndTheFeedOpens() {
        val activity = launchMainActivity()
        waitFor { activity.shown() is OnBoardingFragment }
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // The stub supplies four event types, and the pager shows one per item.
        waitFor { pager.adapter?.itemCount == 4 }
        // Tick "Кино" (id 3): it moves from the carousel to the selected row.
        val pages = pager.getChildAt(0) as RecyclerView
        // Adapter position 2 is the third item, the one with id 3.
        waitFor { pages.findViewHolderForAdapterPosition(2) != null }
        pages.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val selected = activity.findViewById<RecyclerView>(R.id.rv_bottom_selected_choice)
        // Ticking moves the item: the selected row gains one and the carousel drops from four to
        // three.
        waitFor { selected.adapter?.itemCount == 1 && pager.adapter?.itemCount == 3 }

        activity.findViewById<View>(R.id.iv_btn_go).performClick()
        waitFor { activity.shown() is FeedFragment }
        val stored = GlobalContext.get().get<TypeEventStorage>().read()
        // The stored list keeps every type in id order, with only id 3 checked.
        assertEquals(listOf(1 to false, 2 to false, 3 to true, 4 to false), stored.map { it.id to it.checked })
        // The feed's search then asks for eventTypeId=3 first in its query.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/events/search?eventTypeId=3") } }
    }

    @Test
    fun aServerErrorOffersARetryThatLoadsTheTypes() {
        // Only the first type request gets a 500; any later one passes through to the stub.
        failNext("GET /api/v1/event/type/info", 500)
        val activity = launchMainActivity()
        waitFor { activity.shown() is OnBoardingFragment }
        val fragment = activity.shown()!!
        waitFor { fragment.childFragmentManager.findFragmentByTag("ErrorBottomSheet") != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("ErrorBottomSheet") as ErrorBottomSheet
        waitFor { sheet.view != null }
        sheet.requireView().findViewById<View>(com.valdarel.tribe.core.R.id.ll_retry_connect).performClick()

        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        waitFor { pager.adapter?.itemCount == 4 }
        // The failed call never reached the previous dispatcher, so the stub logs only the retry:
        // exactly one line.
        assertEquals(1, backend.stub.requests.count { it == "GET /api/v1/event/type/info" })
    }
}

/**
 * Makes the stand-in backend answer the next request "METHOD path" with [code], as a failing server would, then
 * serve as before. (The shared Backend rule keeps its server private, so this reaches it by reflection.)
 */
fun failNext(line: String, code: Int) {
    // Opens the Backend's private static field holding the server's Lazy so it can be read.
    val field = Backend::class.java.getDeclaredField("server\$delegate").apply { isAccessible = true }
    // get(null) because the field is static; value creates the server if it does not exist yet.
    val server = (field.get(null) as Lazy<*>).value as MockWebServer
    val served = server.dispatcher
    // The replacement answers only the first request matching line and passes everything else to
    // the previous dispatcher.
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            // Matches on method plus encoded path, so a query string never affects the match; "GET
            // /api/v1/event/type/info" is matched whatever follows it.
            if ("${request.method} ${request.requestUrl!!.encodedPath}" != line) return served.dispatch(request)
            // The previous dispatcher is restored before answering, so the next request is served
            // normally.
            server.dispatcher = served
            return MockResponse().setResponseCode(code)
        }
    }
}
