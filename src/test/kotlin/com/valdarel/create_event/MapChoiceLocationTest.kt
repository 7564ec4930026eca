/*
 * Picks a place through the map screen's search field and checks the form shows "г Москва,
 * Тверская 7". It also checks that exactly one autocomplete request was sent and that this request
 * asked for house-level results.
 */
package com.valdarel.create_event

import android.widget.TextView
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The place picker (MapChoiceLocationEventFragment) through its search field; Google Maps never gets ready here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapChoiceLocationTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun aSearchResultChosenAndConfirmedIsTheEventPlace() {
        val activity = feedOf(1)
        activity.goToCreateEvent(2, "Спорт")
        waitFor { activity.shown() is CreateEventMainFragment }
        activity.chooseLocation("тверская 7")
        assertEquals("г Москва, Тверская 7", activity.view<TextView>(R.id.name_location).text.toString())
        // single fails if the search sent no autocomplete request or more than one.
        val search = backend.stub.requests.single { it.startsWith("GET /api/v1/location/autocomplete") }
        assertEquals(true, search.contains("from_bound=house"))
    }
}
