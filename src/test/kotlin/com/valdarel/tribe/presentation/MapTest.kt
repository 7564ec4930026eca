/*
 * Tests the events map screen, MapFragments, reached from the feed's map button with four stored
 * types, of which the first three are checked. The map never becomes ready, so the tests call the
 * view model directly, and the screen's private dialog methods by reflection. Results are observed
 * by collecting mapViewModel.listAllEvent on the screen's lifecycleScope. Stub data is changed
 * before openMap() so that the first loads already see it, and the stub's recorded request lines
 * are the evidence for query parameters and paging. The cases cover the search query and its
 * grouping, paging past 150 events, the event card with its sign-in guard, favourites, the cluster
 * sheet and the error sheets with retry.
 */
package com.valdarel.tribe.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.feed.presentation.FeedFragment
import com.google.android.gms.maps.SupportMapFragment
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.map.R
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventTypeFeedDto
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.presentation.dialog.EventDialogImpl
import com.valdarel.tribe.presentation.dialog.EventsMapBottomSheetDialog
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.ui.dialogs.GuardBottomSheetDialog
import com.valdarel.tribe.waitFor
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.backend.with
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The events map. Google Maps never becomes ready under Robolectric, so what the map would call (a search for the
 * circle's centre and radius, a marker tap, a cluster tap) is called the way its callbacks call it.
 */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    @get:Rule
    val backend = Backend()

    /** What GoogleMapUtil.getLocalForSearch sends for a circle of [radius] m round Moscow's centre. */
    private fun around(radius: Double) = mapOf(
        "distanceInMeters" to radius.toString(), "longitude" to "37.6173", "latitude" to "55.7558", "isFinished" to "false"
    )

    /** The feed, then its map button, with types 1-3 checked and 4 not. */
    private fun openMap(): Pair<MainActivity, MapFragments> {
        // Saved before launch so that the start goes to the feed and the map's chips and search
        // use these four types.
        GlobalContext.get().get<TypeEventStorage>().save(
            listOf(EventTypeDto(1, "Вечеринка", true), EventTypeDto(2, "Спорт", true),
                EventTypeDto(3, "Кино", true), EventTypeDto(4, "Настолки", false))
        )
        val activity = launchMainActivity()
        waitFor { activity.shown() is FeedFragment }
        activity.findViewById<View>(com.valdarel.feed.R.id.fabToMap).performClick()
        waitFor { activity.shown() is MapFragments }
        val map = activity.shown() as MapFragments
        // The category chips, from the stored types.
        waitFor { map.requireView().findViewById<RecyclerView>(R.id.filterAdapter).adapter?.itemCount == 4 }
        return activity to map
    }

    /**
     * last() throws if no map search has been recorded yet.
     */
    private fun lastSearch() = backend.stub.requests.last { it.startsWith("GET /api/v1/events/search?") && "distanceInMeters" in it }

    /** Every successful result the map's search emits, as the map's collector receives them. */
    private fun MapFragments.results(): MutableList<List<AllEventEntity>> = mutableListOf<List<AllEventEntity>>().also { seen ->
        lifecycleScope.launch { mapViewModel.listAllEvent.collect { res -> res.ifSuccess { seen += it } } }
    }

    private fun MapFragments.search(radius: Double): List<AllEventEntity> {
        val seen = results()
        // Searches made while opening the map match the same pattern, so only requests after this
        // count are considered.
        val before = backend.stub.requests.size
        mapViewModel.loadEventsByLocal(around(radius))
        // Both the new request and at least one emitted result are needed before the last result
        // is returned.
        waitFor { backend.stub.requests.drop(before).any { it.startsWith("GET /api/v1/events/search?") && "distanceInMeters" in it } && seen.isNotEmpty() }
        return seen.last()
    }

    /** Runs [block] on the screen's main-thread scope, as its card does, and waits for its result. */
    private fun <T : Any> MapFragments.await(block: suspend MapFragments.() -> T): T {
        // T is bounded by Any, so null can only mean the block has not finished yet.
        var result: T? = null
        lifecycleScope.launch { result = block() }
        waitFor { result != null }
        return result!!
    }

    /**
     * A null startTime puts the text "Приватное событие" in the date's place, which the cluster
     * sheet shows for such a row.
     */
    private fun content(id: Int, startTime: String? = "2027-06-01T07:00:00Z", isFinished: Boolean = false) = ContentEntity(
        emptyList(), com.valdarel.tribe.domain.use_cases.dto.EventAddressEntity("", "Москва", "", 55.73, 37.6, "", "", "", ""),
        id, "Событие $id", "Спорт", false, false, startTime ?: "Приватное событие", isFinished, "anna", "", false,
        emptyList(), null, true
    )

    /** A marker tap: GoogleMapUtil's item listener hands the event to the screen's card. */
    private fun MapFragments.tapMarker(event: ContentEntity) =
        MapFragments::class.java.getDeclaredMethod("showDialog", ContentEntity::class.java)
            .apply { isAccessible = true }.invoke(this, event)

    /** A cluster tap: the screen opens its list sheet and hands it the cluster's events. */
    private fun MapFragments.tapCluster(events: List<ContentEntity>) {
        // The sheet is opened first and the events are handed over through the view model, from
        // which the sheet reads its list.
        MapFragments::class.java.getDeclaredMethod("showDialogListEvents").apply { isAccessible = true }.invoke(this)
        mapViewModel.setAllEventsCluster(events)
    }

    @Test
    fun feedOpensTheMapWhoseSearchFindsTheEventsAroundAPointByCheckedCategory() {
        // An event of a checked type far from the point (St Petersburg).
        val far = backend.stub.list("events").first().with("eventId" to 99,
            "eventAddress" to backend.stub.list("events").first()["eventAddress"]!!.jsonObject
                .with("event_latitude" to 59.93, "event_longitude" to 30.33))
        backend.stub.list("events") += far
        val (_, map) = openMap()

        val found = map.search(5000.0)

        val request = lastSearch()
        // The checked type ids come first, then the circle's fields in the order of around(), then
        // page size 150 and page 0.
        assertTrue(request, request.contains("eventTypeId=1&eventTypeId=2&eventTypeId=3&distanceInMeters=5000.0" +
            "&longitude=37.6173&latitude=55.7558&isFinished=false&size=150&page=0"))
        // Grouped by category (the markers' icons), the unchecked type included with nothing in it.
        assertEquals(mapOf("Вечеринка" to listOf(1), "Спорт" to listOf(2), "Кино" to listOf(3), "Настолки" to emptyList()),
            found.associate { it.typeName to it.listContentEntity.map { e -> e.eventId } })

        // A chip unchecks its category, which is stored and left out of the next search.
        map.mapViewModel.selectEvent(EventTypeFeedDto(3, "Кино", true))
        waitFor { GlobalContext.get().get<TypeEventStorage>().read().single { it.id == 3 }.checked == false }
        map.search(5000.0)
        // Only types 1 and 2 remain in the next query.
        assertTrue(lastSearch().startsWith("GET /api/v1/events/search?eventTypeId=1&eventTypeId=2&distance"))
    }

    @Test
    fun theSearchPagesThroughEveryEventWithoutSkipping() {
        val template = backend.stub.list("events").first()
        // Ids 1000 to 1199 plus the 3 seeded events give 203, more than the page size of 150, so a
        // second page is needed.
        repeat(200) { backend.stub.list("events") += template.with("eventId" to 1000 + it) }
        val (_, map) = openMap()
        val seen = map.results()

        map.mapViewModel.loadEventsByLocal(around(5000.0))

        waitFor { seen.flatten().flatMap { it.listContentEntity }.size == 203 }
        // A count of 203 distinct ids shows that no event was skipped or duplicated across the two
        // pages.
        assertEquals(203, seen.flatten().flatMap { it.listContentEntity }.map { it.eventId }.toSet().size)
        assertTrue(backend.stub.requests.any { it.endsWith("size=150&page=1") })
    }

    @Test
    fun theCardOpensTheEventAndAsksAnAnonymousUserToSignInBeforeAFavourite() {
        val (activity, map) = openMap()
        map.tapMarker(content(2))
        // tapMarker shows the card as a dialog, so ShadowDialog's latest dialog is that card.
        val card = ShadowDialog.getLatestDialog() as EventDialogImpl
        assertEquals("Событие 2", card.findViewById<TextView>(R.id.textViewEventName).text.toString())
        // The card shows the date and the time of startTime in separate fields.
        assertEquals("2027-06-01", card.findViewById<TextView>(R.id.textViewEventDate).text.toString())
        assertEquals("07:00", card.findViewById<TextView>(R.id.textViewEventTime).text.toString())

        // No one is signed in, so tapping favourite must show the guard sheet and send no
        // favourite request.
        card.findViewById<ImageView>(R.id.image_check_favorite).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag(GuardBottomSheetDialog.TAG) != null }
        assertTrue(backend.stub.requests.none { it.startsWith("POST /api/v1/events/favorite") })

        // An event without a start time still opens its detail screen through the card's image.
        map.tapMarker(content(2, startTime = null))
        (ShadowDialog.getLatestDialog() as EventDialogImpl).findViewById<ImageView>(R.id.imageViewEvent).performClick()
        waitFor { (activity.shown() as? DetailInformationFragment)?.arguments?.getLong("event_id_key") == 2L }
    }

    @Test
    fun aFavouriteIsStoredAndRemovedForTheSignedInUserAndAFailureSaysSo() {
        // Signed in as user 1, so favourite changes reach the stub and record that user's id.
        signIn(1)
        val (_, map) = openMap()
        // Reads favoriteUserIds of event 2 from the stub's stored event.
        fun favourites() = backend.stub.list("events").single { it["eventId"] == JsonPrimitive(2) }["favoriteUserIds"]!!.jsonArray

        // Rethrowing turns an error result into a test failure.
        map.await { mapViewModel.addToFavorite(2) }.ifError { throw it }
        assertEquals(JsonArray(listOf(JsonPrimitive(1))), favourites())
        map.await { mapViewModel.removeFromFavorite(2) }.ifError { throw it }
        assertEquals(JsonArray(emptyList()), favourites())

        var message: String? = null
        // The stub has no event 404, so adding it fails, and the error's message is the text the
        // user sees.
        map.await { mapViewModel.addToFavorite(404) }.ifError { message = it.message }
        assertEquals("Не получилось добавить в избранное", message)
    }

    @Test
    fun aClusterListsItsEventsAndARowOpensTheEvent() {
        val (activity, map) = openMap()
        // One plain event, one finished event and one without a start time, so the three row
        // styles can be checked.
        map.tapCluster(listOf(content(2), content(3, isFinished = true), content(4, startTime = null)))
        fun sheet() = map.childFragmentManager.fragments.filterIsInstance<EventsMapBottomSheetDialog>().singleOrNull()
        waitFor { sheet()?.view != null }
        val rows = sheet()!!.requireView().findViewById<RecyclerView>(R.id.map_items_recycler)
        waitFor { rows.childCount == 3 }
        // A finished event's row is dimmed to alpha 0.5.
        assertEquals(0.5f, rows.getChildAt(1).findViewById<View>(R.id.container_text).alpha)
        assertEquals("Приватное событие", rows.getChildAt(2).findViewById<TextView>(R.id.eventDate).text.toString())

        // The rows keep the order in which the events were given, so the first row is event 2.
        rows.getChildAt(0).performClick()

        waitFor { (activity.shown() as? DetailInformationFragment)?.arguments?.getLong("event_id_key") == 2L }
    }

    @Test
    fun aFailedSearchShowsItsErrorSheetWhoseRetryRebuildsTheMap() {
        // An event the app can't read: a name is required.
        backend.stub.list("events") += backend.stub.list("events").first().with("eventId" to 98, "eventName" to JsonNull)
        val (_, map) = openMap()
        // Kept so that the retry can be seen to put in a new SupportMapFragment instance rather
        // than keep this one.
        val oldMap = map.childFragmentManager.findFragmentById(R.id.map)
        // Several error sheets can be present at once, so each is picked by its title matching the
        // string resource.
        fun sheet(title: Int) = map.childFragmentManager.fragments.filterIsInstance<ErrorBottomSheet>().firstOrNull {
            it.view?.findViewById<TextView>(com.valdarel.tribe.core.R.id.tv_error_name)?.text?.toString() == map.getString(title)
        }
        map.mapViewModel.loadEventsByLocal(around(5000.0))
        // The unreadable event makes the search fail, which shows the general oops sheet.
        waitFor { sheet(com.valdarel.tribe.core.R.string.oops) != null }

        sheet(com.valdarel.tribe.core.R.string.oops)!!.requireView()
            .findViewById<View>(com.valdarel.tribe.core.R.id.ll_retry_connect).performClick()

        // Retrying replaces the map's child fragment with a fresh SupportMapFragment.
        waitFor { map.childFragmentManager.findFragmentById(R.id.map).let { it is SupportMapFragment && it !== oldMap } }
        // A lost connection and a timeout have sheets of their own.
        map.mapViewModel.changeErrorStatus(UnknownHostException())
        waitFor { sheet(com.valdarel.tribe.core.R.string.no_internet) != null }
        map.mapViewModel.changeErrorStatus(SocketTimeoutException())
        waitFor { sheet(com.valdarel.tribe.core.R.string.server_error) != null }
    }
}
