/*
 * Robolectric tests of the feed screen against the Backend rule's stub, plus top-level view
 * helpers that other tests import. openFeed stores the chosen types with their stub names and
 * checked flags, signs in user 1 and launches the main activity. Each test then drives chips,
 * hearts, search, refresh or the error sheet, and checks the result both on screen and in the
 * stub's recorded requests or data. The helpers walk the window's view tree depth first and match
 * only shown views.
 */
package com.example.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.feed.presentation.FeedFragment
import com.example.feed.presentation.OneTypeEventFragment
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URLDecoder

/** The feed: chips, a row per chosen category, favourites, search, refresh, the event page, "all" and the error sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough to show every row
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun chipsChooseTheRowsAndTheHeartStoresTheFavourite() {
        val activity = openFeed(1 to true, 2 to true, 3 to false)
        waitFor { activity.hasText("Новогодняя вечеринка") && activity.hasText("Утренняя пробежка") }
        // With types 1 and 2 checked and 3 unchecked, the test expects this title to be absent
        // from the feed.
        assert(!activity.hasText("Ночь кино"))

        activity.chip("Спорт").performClick()
        waitFor { !activity.hasText("Утренняя пробежка") }
        // Tapping the chip must both drop its row and store type 2 as unchecked.
        assertEquals(false, GlobalContext.get().get<TypeEventStorage>().read().first { it.id == 2 }.checked)

        activity.heart("Новогодняя вечеринка").performClick()
        // heartOrNull keeps this check from throwing while no shown card carries the title.
        // favouriteIds(1) reads event 1's favourers in the stub.
        waitFor { favouriteIds(1) == listOf(1) && activity.heartOrNull("Новогодняя вечеринка")?.shows(com.valdarel.feed.R.drawable.new_love_on) == true }
        activity.heart("Новогодняя вечеринка").performClick()
        waitFor { favouriteIds(1).isEmpty() }
    }

    @Test
    fun searchRefreshAndTheWaysOut() {
        val activity = openFeed(1 to true, 2 to true)
        waitFor { activity.hasText("Утренняя пробежка") }
        // Setting the text starts a search. The wait expects the request to carry the type id and
        // the query in lower case.
        activity.findViewById<TextView>(com.valdarel.feed.R.id.searchView).text = "ПРОБЕЖКА"
        waitFor { searches().any { it.contains("eventTypeId=2") && it.contains("text=пробежка") } }
        // Neither the search text nor the default of unfinished events is a filter of the user's.
        val options = activity.findViewById<android.widget.ImageView>(com.valdarel.feed.R.id.options)
        waitFor { options.drawable != null && options.shows(com.valdarel.feed.R.drawable.ic_filter_of_min) }

        val before = searches().size
        activity.findViewById<SwipeRefreshLayout>(com.valdarel.feed.R.id.swipe_refresh_feed).pull()
        // A pull must send at least two more searches, and the last two must still carry the
        // query, so refresh keeps the search text.
        waitFor { searches().size >= before + 2 && searches().takeLast(2).all { it.contains("text=пробежка") } }

        activity.card("Утренняя пробежка").performClick()
        waitFor { activity.shown() is DetailInformationFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.shown() is FeedFragment && activity.hasText("Утренняя пробежка") }
        activity.allViews().first { it is TextView && it.text == "Все" && it.isShown }.performClick()
        waitFor { activity.shown() is OneTypeEventFragment }
    }

    @Test
    fun aFailedLoadShowsTheSheetAndRetryLoadsAgain() {
        val events = backend.stub.list("events")
        val good = events[1]
        events[1] = kotlinx.serialization.json.JsonObject(good - "favoriteUserIds") // the stub then drops the connection
        val activity = openFeed(2 to true)
        val feed = activity.shown() as FeedFragment
        // The sheet is shown in the feed's child fragment manager under the tag ErrorBottomSheet.
        waitFor { feed.childFragmentManager.findFragmentByTag("ErrorBottomSheet") is ErrorBottomSheet }
        events[1] = good
        val sheet = feed.childFragmentManager.findFragmentByTag("ErrorBottomSheet") as ErrorBottomSheet
        val retry = sheet.requireView().findViewById<TextView>(com.valdarel.tribe.core.R.id.tv_retry)
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.retry), retry.text.toString())
        assertFalse(sheet.requireView().findViewById<View>(com.valdarel.tribe.core.R.id.switch_geolocation_error).isShown)
        tap(retry)
        waitFor { activity.hasText("Утренняя пробежка") }
    }

    private fun openFeed(vararg types: Pair<Int, Boolean>): MainActivity {
        // Maps each stub type id to its type_name; !! fails setup if a name is missing.
        val names = backend.stub.list("types").associate { it.int("id") to it.str("type_name")!! }
        // getValue throws for an id the stub lacks, so only ids present in the stub can be passed.
        GlobalContext.get().get<TypeEventStorage>().save(types.map { (id, on) -> EventTypeDto(id, names.getValue(id), on) })
        signIn(1)
        val activity = launchMainActivity()
        waitFor { activity.shown() is FeedFragment }
        return activity
    }

    /**
     * Requests are URL-decoded so tests can look for Cyrillic text and plain query pairs.
     */
    private fun searches() = backend.stub.requests.filter { it.startsWith("GET /api/v1/events/search?") }
        .map { URLDecoder.decode(it, "UTF-8") }

    private fun favouriteIds(eventId: Int) = backend.stub.list("events").first { it.int("eventId") == eventId }["favoriteUserIds"]!!
        .jsonArray.map { (it as JsonPrimitive).content.toInt() }
}

/**
 * Casts strictly, so a missing or non-primitive value throws; str instead returns null.
 */
private fun kotlinx.serialization.json.JsonObject.int(key: String) = (this[key] as JsonPrimitive).content.toInt()
private fun kotlinx.serialization.json.JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.content

/** Every view of the activity's window, depth first. */
fun MainActivity.allViews(): Sequence<View> = window.decorView.descendants()

/**
 * Yields the view itself first, then each child's subtree in child order, so the walk is pre-order
 * depth first.
 */
fun View.descendants(): Sequence<View> = sequence {
    yield(this@descendants)
    if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
}

/**
 * Needs an exact match of the whole text and a shown view, so partial or hidden text does not
 * count.
 */
fun MainActivity.hasText(text: String) = allViews().any { it is TextView && it.text.toString() == text && it.isShown }

/** The feed's category chip named [name]. */
fun MainActivity.chip(name: String): View = allViews().first {
    // A chip is the item_category view that holds a TextView with this exact text; first throws if
    // none matches.
    it.id == com.valdarel.tribe.theme.R.id.item_category && it.descendants().any { v -> v is TextView && v.text == name }
}

/** The event card (its root) that shows [name]. */
fun MainActivity.card(name: String): View = cards(name).first()

/**
 * Only shown CardViews count, and a card matches if any descendant TextView has this exact text.
 */
private fun MainActivity.cards(name: String) = allViews().filter { it is androidx.cardview.widget.CardView && it.isShown }
    .filter { it.descendants().any { v -> v is TextView && v.text == name } }

/** The favourite toggle of the feed card that shows [name]. */
fun MainActivity.heart(name: String): android.widget.ImageView = heartOrNull(name)!!

fun MainActivity.heartOrNull(name: String): android.widget.ImageView? = cards(name).firstOrNull()?.findViewById(com.valdarel.feed.R.id.image_check_favorite)

/**
 * Robolectric's shadow records the resource id a drawable was created from, so this compares that
 * id, not pixels.
 */
fun android.widget.ImageView.shows(drawableId: Int) = org.robolectric.Shadows.shadowOf(drawable).createdFromResId == drawableId

/** A pull to refresh, as the layout reports it to its listener. */
fun SwipeRefreshLayout.pull() {
    // Reads the layout's private mListener by reflection and calls onRefresh directly, skipping
    // the drag gesture. getDeclaredField throws if no such field exists.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
