/*
 * Robolectric tests of the feed filter screen. Each control change makes the app query the stub's
 * quantity endpoint, and the tests read those logged GET lines, URL-decoded, to see which
 * parameters the filter now sends. openFilter seeds two event types into TypeEventStorage through
 * Koin before launch, opens the feed, taps options and waits for the first quantity request. The
 * date and location tests go through their own dialog or map screen and then come back to the
 * filter.
 */
package com.valdarel.filter

import android.view.View
import android.widget.TextView
import com.example.feed.allViews
import com.example.feed.hasText
import com.example.feed.presentation.FeedFragment
import com.valdarel.filter.presentation.data_range_dialog.DateRangeDialogFragment
import com.valdarel.filter.presentation.map_choice.MapChoiceLocationFilterFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import stub.backend.with
import java.net.URLDecoder

/** The filter: switches, time of day, participants, dates, reset, the live count, and "show" applying it to the feed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // tall enough to show every row
class FilterTest {
    /**
     * Each test gets a fresh rule, whose request log the quantities and searches helpers filter.
     */
    @get:Rule
    val backend = Backend()

    @Test
    fun showStoresTheFilterAndTheFeedAppliesIt() {
        val activity = openFilter()
        activity.findViewById<View>(R.id.check_box_alcohol).performClick()
        // Waits for the newest count request to carry the alcohol flag; lastOrNull keeps the check
        // false, not failing, while the log is still empty.
        waitFor { quantities().lastOrNull()?.contains("isPresenceOfAlcohol=true") == true }
        // The button embeds the count the stub returns for that query, here 1.
        waitFor { activity.findViewById<TextView>(R.id.bt_show_events).text == "Показать 1 евентов" }

        activity.findViewById<View>(R.id.bt_show_events).performClick()
        waitFor { activity.shown() is FeedFragment && activity.hasText("Новогодняя вечеринка") }
        // The feed must drop the event that does not match the alcohol flag.
        assert(!activity.hasText("Утренняя пробежка"))
        assert(searches().last().contains("isPresenceOfAlcohol=true"))
    }

    @Test
    fun timeOfDayParticipantsAndResetChangeTheCount() {
        val activity = openFilter()
        // The default participant range shown before any change.
        assertEquals("от 0 до 50", activity.findViewById<TextView>(R.id.tv_count_of_members_value).text.toString())
        val finished = activity.findViewById<android.widget.CompoundButton>(R.id.switch_finished)
        // Set directly rather than by a click; reset is later expected to uncheck it.
        finished.isChecked = true
        activity.findViewById<View>(R.id.choose_evening).performClick()
        activity.findViewById<com.google.android.material.slider.RangeSlider>(R.id.slider_count_of_members).setValues(2f, 20f)
        waitFor { quantities().last().let { "partsOfDay=EVENING" in it && "numberOfParticipantsMin=2" in it && "numberOfParticipantsMax=20" in it } }
        // Tapping the participants title drops both participant bounds from the query while the
        // evening choice stays.
        activity.findViewById<View>(R.id.tv_count_of_members).performClick()
        waitFor { quantities().last().let { "partsOfDay=EVENING" in it && "numberOfParticipants" !in it } }

        activity.findViewById<View>(R.id.btn_reset_filter).performClick()
        // After reset the query carries neither the part of day nor the alcohol flag.
        waitFor { quantities().last().let { "partsOfDay" !in it && "isPresenceOfAlcohol" !in it } }
        assertEquals(false, finished.isChecked)
    }

    @Test
    fun dateRangeRejectsEmptyInvalidAndReversedDates() {
        val activity = openFilter()
        activity.findViewById<View>(R.id.ic_calendar_dialog).performClick()
        val filter = activity.shown()!!
        waitFor { filter.childFragmentManager.fragments.any { it is DateRangeDialogFragment && it.view != null } }
        val dialog = filter.childFragmentManager.fragments.first { it is DateRangeDialogFragment }.requireView()
        // Types both dates, presses OK and returns the from and till field errors, each empty when
        // absent, so every case is one pair assertion.
        fun submit(from: String, till: String): Pair<String, String> {
            dialog.findViewById<TextView>(R.id.et_calendar_dialog_from_editText).text = from
            dialog.findViewById<TextView>(R.id.et_calendar_dialog_till_editText).text = till
            dialog.findViewById<View>(R.id.tv_ok).performClick()
            waitFor { true }
            return dialog.findViewById<TextInputLayout>(R.id.et_calendar_dialog_from).error?.toString().orEmpty() to
                dialog.findViewById<TextInputLayout>(R.id.et_calendar_dialog_till).error?.toString().orEmpty()
        }
        assertEquals("Поле не может быть пустым" to "", submit("", "10/03/2027"))
        // A day that does not exist in February is rejected on the till field only.
        assertEquals("" to "Некорректная дата", submit("01/03/2027", "31/02/2027"))
        val later = "Дата окончания должна быть больше даты начала"
        // A reversed range marks both fields with the same message.
        assertEquals(later to later, submit("10/03/2027", "01/03/2027"))

        // A two-digit year is accepted here and shows with four digits in the label checked below.
        submit("01/03/27", "10/03/2027")
        waitFor { filter.childFragmentManager.fragments.none { it is DateRangeDialogFragment } }
        assertEquals("c 01/03/2027 по 10/03/2027", activity.findViewById<TextView>(R.id.time_range_text).text.toString())
        // The query sends dates as year-month-day, while the label uses day/month/year.
        waitFor { quantities().last().let { "startDate=2027-03-01" in it && "endDate=2027-03-10" in it } }
    }

    @Test
    fun locationPickerStoresTheAddressAndRadiusTheFilterSearchesAround() {
        // A place just north of a whole degree: its small fraction is still written out in full.
        val addresses = backend.stub.list("addresses")
        // Changes the third stub address; the query is later expected to carry latitude=55.0005
        // exactly.
        addresses[2] = addresses[2].with("lat" to "55.0005")
        val activity = openFilter()
        activity.findViewById<View>(R.id.location_search).performClick()
        waitFor { activity.shown() is MapChoiceLocationFilterFragment }
        activity.findViewById<TextView>(R.id.searchEditText).text = "Покровка"
        // Typing triggers an autocomplete request, after which the list is expected to hold a
        // single match.
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1/location/autocomplete") } }
        val results = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mapRecyclerView)
        waitFor { results.isShown && results.childCount == 1 }
        results.getChildAt(0).performClick()
        // The slider works in meters: 2000 shows as "радиус 2 км" in the label and as
        // distanceInMeters=2000 in the query.
        activity.findViewById<com.google.android.material.slider.RangeSlider>(R.id.slider_radius).setValues(2000f)
        activity.findViewById<View>(R.id.iv_btn_confirm).performClick()

        waitFor { activity.shown() is FilterFragment }
        val shown = activity.findViewById<TextView>(R.id.location_search).text.toString()
        assert(shown.contains("Покровка") && shown.endsWith("радиус 2 км")) { shown }
        waitFor { quantities().last().let { "distanceInMeters=2000" in it && "latitude=55.0005" in it && "longitude=37.646" in it } }
    }

    private fun openFilter(): MainActivity {
        // Stores the two types through the Koin-provided storage before launch, so they already
        // exist when the filter opens.
        GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(1, "Вечеринка", true), EventTypeDto(2, "Спорт", true)))
        val activity = launchMainActivity()
        waitFor { activity.shown() is FeedFragment }
        activity.findViewById<View>(com.valdarel.feed.R.id.options).performClick()
        // The filter is ready for checks only after its first count request has been logged.
        waitFor { activity.shown() is FilterFragment && quantities().isNotEmpty() }
        return activity
    }

    /**
     * Keeps only GET lines whose path is followed directly by "?", so "/api/v1/events/search?"
     * never matches a "/search/quantity?" line; decoding makes the Cyrillic text and encoded
     * separators comparable as plain text.
     */
    private fun requests(path: String) = backend.stub.requests.filter { it.startsWith("GET $path?") }.map { URLDecoder.decode(it, "UTF-8") }
    private fun quantities() = requests("/api/v1/events/search/quantity")
    private fun searches() = requests("/api/v1/events/search")
}
