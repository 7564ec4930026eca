/*
 * Tests the create-event flow from the feed's user. The first test fills every field, adds a
 * preset and a typed tag, invites boris, sets alcohol and contacts, and submits. It then checks
 * the stored event's name, photo, start time, alcohol flag, city, guests, tags and contacts, that
 * the feed shows it, and that the bottom bar is back on the feed. The second test presses create
 * after each invalid step and expects that check's sheet, with no POST. The third turns the device
 * while the time dialog is open and sets the time afterwards.
 */
package com.valdarel.create_event

import com.example.feed.presentation.FeedFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdarel.add_member_to_event.presentation.AddMemberToEventFragment
import com.valdarel.personal_profile.presentation.profile_my.PersonalProfileFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.core.callBackForInvitedGuests
import com.valdarel.tribe.core.data.entities.Member
import com.valdarel.tribe.rotate
import com.valdarel.tribe.screenshot
import com.valdarel.tribe.shown
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.backend.str
import java.util.Calendar
import com.valdarel.tribe.R as AppR

/** Creating an event: the form (goToCreateEvent), the map picker, contacts, the uploads and POST, the feed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateEventTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun createsAnEventThatTheFeedShows() {
        // Starts from the profile tab, so the later check that the bar is back on the feed means
        // something.
        val activity = feedOf(1)
        val bar = activity.view<BottomNavigationView>(AppR.id.nav_view)
        bar.selectedItemId = AppR.id.personal_section
        waitFor { activity.shown() is PersonalProfileFragment }
        // Category 2, "Спорт", is the type feedOf saved.
        activity.goToCreateEvent(2, "Спорт")
        waitFor { activity.shown() is CreateEventMainFragment }
        val tags = activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.RV_Tags)
        // Waits for a second laid-out tag row, then picks the first one.
        waitFor { tags.itemAt(1) != null }
        tags.itemAt(0)!!.performClick() // Бег
        activity.type(R.id.tagsSearch, "Марафон")
        // Adds a tag that is typed in rather than picked from the list.
        activity.click(R.id.addTag)
        activity.fillForm("Забег по набережной", pictureFile(activity, 200))
        activity.click(R.id.addMember)
        waitFor { activity.shown() is AddMemberToEventFragment }
        // Hands the form the invited list directly, as the member screen would, and then leaves
        // that screen.
        callBackForInvitedGuests(listOf(Member(2, null, "boris", "Ким", "Борис", true, isInvited = true)))
        activity.supportFragmentManager.popBackStack()
        waitFor { activity.shown() is CreateEventMainFragment }
        // The guest count shows the one invited member.
        assertEquals("1", activity.view<android.widget.TextView>(R.id.countOfMembers).text.toString())
        activity.view<android.widget.CompoundButton>(R.id.has_alcohol).isChecked = true
        screenshot(activity.window.decorView, "create-event-form")
        activity.click(R.id.btn_create_event)
        waitFor { activity.shown() is ConfirmFragment }
        activity.type(R.id.url, "https://run.example")
        activity.type(R.id.telegram, "@run_club!")
        // The telegram field keeps "run_club" from "@run_club!", dropping the "@" and the "!".
        assertEquals("run_club", activity.view<android.widget.EditText>(R.id.telegram).text.toString())
        activity.submit()
        waitFor { activity.shown() is FeedFragment }

        val event = backend.stub.list("events").last()
        assertEquals("Забег по набережной", event.str("eventName"))
        // The one photo upload appears in the event under the stub's name avatar-1.jpeg.
        assertEquals(listOf("avatar-1.jpeg"), event["avatarUrl"]!!.jsonArray.map { (it as JsonPrimitive).content })
        // pickDate's month 5 is stored as 06, so the month picker counts from 0.
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR) + 1}-06-10T10:00:00", event.str("startTime"))
        assertEquals(JsonPrimitive(true), event["isPresenceOfAlcohol"])
        assertEquals("г Москва", event["eventAddress"]!!.jsonObject.str("city"))
        assertEquals(listOf(2), event["invitedUserIds"]!!.jsonArray.map { (it as JsonPrimitive).content.toInt() })
        // The event's tag ids cover the listed tag and the typed one.
        val tagNames = backend.stub.list("tags").filter { it["id"] in event["tagIds"]!!.jsonArray }.map { it.str("name") }
        assertEquals(setOf("Бег", "Марафон"), tagNames.toSet())
        assertTrue(event["contacts"].toString().contains("run_club"))
        // The new event's name is found somewhere in the feed's views.
        waitFor { hasText(activity.window.decorView, "Забег по набережной") }
        // The bar is back on the feed, so one tap on Profile opens the profile again, and one on Feed the feed.
        assertEquals(AppR.id.feed_section, bar.selectedItemId)
        tap(activity.view(AppR.id.personal_section))
        waitFor { activity.shown() is PersonalProfileFragment }
        tap(activity.view(AppR.id.feed_section))
        waitFor { activity.shown() is FeedFragment }
    }

    @Test
    fun eachFailedCheckShowsItsSheet() {
        val activity = feedOf(1)
        activity.goToCreateEvent(2, "Спорт")
        waitFor { activity.shown() is CreateEventMainFragment }
        val form = activity.shown()!!
        // Presses create and returns the sheet's text; sheetMessage closes the sheet, so the next
        // check waits for a fresh one.
        fun check(): String { activity.click(R.id.btn_create_event); return sheetMessage(form) }
        // A two-letter name fails the length check, and the three-letter "Бег" next passes it.
        activity.type(R.id.nameEvent, "Бе")
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.invalid_event_name_length), check())
        activity.type(R.id.nameEvent, "Бег")
        activity.type(R.id.eventDescription, "Бегаем")
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.invalid_event_description), check())
        activity.type(R.id.eventDescription, "Бегаем по утрам в парке")
        // A valid description leaves the missing address as the next failure.
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.enter_event_address), check())
        activity.chooseLocation("Покровка 12")
        assertEquals("г Москва, Покровка 12", activity.view<android.widget.TextView>(R.id.name_location).text.toString())
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, as the month picker does, so this is today, and 00:00
        // today is already past.
        activity.pickDate(R.id.card_start_event, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        activity.pickTime(R.id.card_start_time_event, 0, 0)
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.past_time_event), check())
        val year = now.get(Calendar.YEAR) + 1
        activity.pickDate(R.id.card_start_event, year, 5, 10)
        activity.pickTime(R.id.card_start_time_event, 10, 0)
        // An end date one day before the start.
        activity.pickDate(R.id.card_end_event, year, 5, 9)
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.end_time_less_start_time), check())
        activity.pickDate(R.id.card_end_event, year, 5, 10)
        // The end now equals the start to the minute.
        activity.pickTime(R.id.card_end_time_event, 10, 0)
        assertEquals(activity.getString(com.valdarel.tribe.core.R.string.event_start_equals_end), check())
        // None of the failed checks sent any POST.
        assertEquals(0, backend.stub.requests.count { it.startsWith("POST") })
    }

    @Test
    fun turningTheDeviceWhileTheTimeDialogShowsKeepsTheForm() {
        // var because rotate returns a new activity.
        var activity = feedOf(1)
        activity.goToCreateEvent(2, "Спорт")
        waitFor { activity.shown() is CreateEventMainFragment }
        activity.click(R.id.card_start_time_event)
        waitFor { (ShadowDialog.getLatestDialog() as? android.app.TimePickerDialog)?.isShowing == true }
        // The turned dialog closes, and the card opens a new one that sets the time.
        activity = rotate()
        waitFor { activity.form()?.view != null }
        activity.pickTime(R.id.card_start_time_event, 10, 30)
        // The time card shows the picked time as "10:30".
        assertEquals("10:30", activity.view<android.widget.TextView>(R.id.tv_hour_start_event).text.toString())
    }
}
