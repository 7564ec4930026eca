/*
 * Robolectric tests of the favourites screen against the Backend rule's stub. favour marks events
 * in the stub as favoured by one user, and openFavourites starts signed in and taps the favourites
 * tab. row finds a visible list row by its title, so tests can click it or its delete icon. The
 * tall screen qualifier matters because row only matches shown views.
 */
package com.example.favorites

import android.view.View
import android.widget.TextView
import com.example.feed.allViews
import com.example.feed.pull
import com.example.feed.hasText
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import stub.backend.with

/** Favourites from the bottom bar: the signed-in user's list and count, delete, open, the empty and deleted cases. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // tall enough to show every row
class FavoritesTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun listCountDeleteAndOpen() {
        favour(1, 1, 2)
        val activity = openFavourites(1)
        waitFor { activity.hasText("Найдено событий: 2") && activity.hasText("Утренняя пробежка") }

        activity.row("Новогодняя вечеринка").findViewById<View>(R.id.deleteIcon).performClick()
        waitFor { activity.hasText("Найдено событий: 1") && !activity.hasText("Новогодняя вечеринка") }
        // Deleting one row must send exactly one DELETE request, with this path.
        assertEquals(listOf("DELETE /api/v1/events/favorite/1/1"), backend.stub.requests.filter { it.startsWith("DELETE") })

        activity.row("Утренняя пробежка").performClick()
        waitFor { activity.shown() is DetailInformationFragment }
    }

    @Test
    fun emptyListShowsThePlaceholderAndADeletedEventItsSheet() {
        // Favouring event 3 for user 2 leaves user 1 with no favourites, so the placeholder card
        // appears.
        favour(2, 3)
        val activity = openFavourites(1)
        waitFor { activity.findViewById<View>(R.id.holder_card).isShown }

        val events = backend.stub.list("events")
        events[2] = events[2].with("isDeleted" to true)
        favour(1, 3)
        val list = activity.shown() as FavoritesFragment
        // pull calls the refresh listener directly, so the list reloads with the event now marked
        // deleted and favoured by user 1.
        activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout).pull()
        waitFor { activity.hasText("Ночь кино") && activity.hasText("Событие удалено") }
        activity.row("Ночь кино").performClick()
        waitFor { list.childFragmentManager.findFragmentByTag("ErrorBottomSheet") is ErrorBottomSheet }
        // Tapping a deleted event shows the error sheet instead of navigating away.
        assert(activity.shown() is FavoritesFragment)
    }

    private fun favour(userId: Int, vararg eventIds: Int) {
        val events = backend.stub.list("events")
        // Each matching event gets a favoriteUserIds list holding only userId. toString of a
        // numeric JsonPrimitive gives its digits for toInt.
        events.indices.filter { events[it]["eventId"].toString().toInt() in eventIds }
            .forEach { events[it] = events[it].with("favoriteUserIds" to JsonArray(listOf(JsonPrimitive(userId)))) }
    }

    private fun openFavourites(userId: Int): MainActivity {
        val activity = startSignedIn(userId)
        tap(activity.findViewById(com.valdarel.tribe.R.id.favorites_section))
        waitFor { activity.shown() is FavoritesFragment }
        return activity
    }

    /**
     * first throws NoSuchElementException when no shown title matches, which fails the test at the
     * lookup.
     */
    private fun MainActivity.row(title: String): View =
        allViews().first { it.id == R.id.eventTitle && (it as TextView).text == title && it.isShown }.rootOf()

    /**
     * Walks up the parents to the view whose parent is the FavoritesRecyclerView, which is the
     * row's root. If no such view is found, first throws.
     */
    private fun View.rootOf(): View = generateSequence(this) { it.parent as? View }.first { it.parent is FavoritesRecyclerView }
}
