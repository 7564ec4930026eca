/*
 * Robolectric tests for picking an event type, run against the Backend rule's stub. openChooser
 * stores one checked type, opens the main screen, signs in user 1 and taps the FAB to reach
 * EventTypeFragment, and both tests start from there. page reaches into the ViewPager2 for a
 * laid-out page, so callers wait until it is non-null.
 */
package com.dranorex.choice_type_event

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.dranorex.choice_type_event.presentation.EventTypeFragment
import com.example.feed.presentation.FeedFragment
import com.valdarel.create_event.CreateEventMainFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.screenshot
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Choosing the event type: the FAB of a signed-in user opens the carousel; a tap on a type opens the form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChooseEventTypeTest {
    @get:Rule
    val backend = Backend()

    private fun openChooser(): MainActivity {
        // Seeding storage before launch lets the feed start with type 2 stored as checked.
        GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(2, "Спорт", true)))
        val activity = launchMainActivity()
        waitFor { activity.shown() is FeedFragment }
        // Signing in only after the feed is shown means the FAB tap below happens as a signed-in
        // user.
        signIn(1)
        tap(activity.findViewById(com.valdarel.tribe.R.id.fab))
        waitFor { activity.shown() is EventTypeFragment }
        return activity
    }

    private fun MainActivity.page(position: Int): RecyclerView.ViewHolder? {
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        // A ViewPager2 holds its pages in an internal RecyclerView at child 0.
        // findViewHolderForAdapterPosition returns null until that position has been laid out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
    }

    @Test
    fun tappingATypeOpensTheFormForIt() {
        val activity = openChooser()
        waitFor { activity.page(1) != null }
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // The pager's item count must equal the number of types in the stub's list.
        assertEquals(backend.stub.list("types").size, pager.adapter!!.itemCount)
        val page = activity.page(1)!!.itemView
        assertEquals("Спорт", page.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals(true, page.findViewById<LottieAnimationView>(R.id.choice_type_event).composition != null)
        screenshot(activity.window.decorView, "choose-event-type")
        page.findViewById<LottieAnimationView>(R.id.choice_type_event).performClick()
        waitFor { activity.shown() is CreateEventMainFragment }
        val typeName = activity.findViewById<android.widget.TextView>(com.valdarel.create_event.R.id.typeEventName)
        assertEquals("Спорт", typeName.text.toString())
        // Opening the form for type 2 is expected to request that type's tags.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/tags/2") } }
    }

    @Test
    fun theTypesAreReadFromTheCacheOnceStored() {
        val activity = openChooser()
        waitFor { activity.page(0) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.shown() is FeedFragment }
        // Removing a type from the stub after the first load makes a second read from the server
        // detectable.
        backend.stub.list("types").removeAt(0)
        activity.findViewById<android.view.View>(com.valdarel.tribe.R.id.fab).performClick()
        waitFor { activity.shown() is EventTypeFragment && activity.page(0) != null }
        // Two things are checked here: exactly one request went to the types endpoint across both
        // openings, and the count is still 4 although the stub lost an entry. Together they show
        // the second opening read the stored types.
        assertEquals(1, backend.stub.requests.count { it.startsWith("GET /api/v1/event/type/rectangle?is_dark=false") })
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }
}
