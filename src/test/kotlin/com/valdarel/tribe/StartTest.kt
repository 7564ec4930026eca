/*
 * Checks the app's start path: with nothing stored, onboarding appears and its pager fills with
 * one page per event type that the stub serves. With a checked interest stored before launch, the
 * feed opens instead and searches events of that type. The Backend rule gives each test a fresh
 * stub state and a signed-out token store, so the two cases differ only in what is saved in
 * TypeEventStorage.
 */
package com.valdarel.tribe

import com.example.feed.presentation.FeedFragment
import com.valdarel.onboarding.OnBoardingFragment
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: App, MainActivity, splash, then onboarding on a first run or the feed once interests are stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun firstRunShowsOnboardingWithTheEventTypes() {
        val activity = launchMainActivity()
        waitFor { activity.shown() is OnBoardingFragment }
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.valdarel.onboarding.R.id.pager)
        // The pager's adapter fills asynchronously; it is compared with the stub's types list so
        // the expected count follows the seed.
        waitFor { (pager.adapter?.itemCount ?: 0) == backend.stub.list("types").size }
        // Writes the drawn window to target/start.png.
        screenshot(activity.window.decorView, "start")
    }

    @Test
    fun storedInterestsOpenTheFeed() {
        // Saved before launch so the start finds an interest and skips onboarding.
        GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(2, "Спорт", true)))
        val activity = launchMainActivity()
        waitFor { activity.shown() is FeedFragment }
        // The feed's first search filters by the stored checked type, id 2.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/events/search?eventTypeId=2") } }
    }
}
