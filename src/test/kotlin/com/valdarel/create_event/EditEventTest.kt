/*
 * Tests editing event 1 from the feed. Anna (1) opens the edit form, which fills from the server
 * with its name, type, alcohol flag and place. She changes the name and clears the flag, sees
 * "update" on the confirm button and submits back to the feed. The test then checks the stub's
 * event and reopens the form to see the new values load. Boris (2) opening the same event gets the
 * unabe_to_load_edit_event sheet.
 */
package com.valdarel.create_event

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.example.feed.presentation.FeedFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.str

/** Editing an event (goToEditEvent): the form filled from the server, the changes sent with PATCH. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditEventTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theOrganizerChangesTheEvent() {
        val activity = feedOf(1)
        activity.goToEditEvent(1)
        waitFor { activity.shown() is CreateEventMainFragment }
        val name = activity.view<EditText>(R.id.nameEvent)
        // The fields fill only after the server answers, so the test waits for the name.
        waitFor { name.text.toString() == "Новогодняя вечеринка" }
        assertEquals("Вечеринка", activity.view<TextView>(R.id.typeEventName).text.toString())
        assertEquals(true, activity.view<CompoundButton>(R.id.has_alcohol).isChecked)
        assertEquals("Москва, Тверская", activity.view<TextView>(R.id.name_location).text.toString())
        name.setText("Новогодняя вечеринка на крыше")
        activity.view<CompoundButton>(R.id.has_alcohol).isChecked = false
        activity.click(R.id.btn_create_event)
        waitFor { activity.shown() is ConfirmFragment }
        // In edit mode the confirm button reads the update string.
        assertEquals(activity.getString(R.string.update), activity.view<TextView>(R.id.btn_create_event_confirm).text.toString())
        activity.submit()
        waitFor { activity.shown() is FeedFragment }
        // Picks event 1's row that carries an eventName.
        val event = backend.stub.list("events").first { it.str("eventName") != null && it["eventId"] == JsonPrimitive(1) }
        assertEquals("Новогодняя вечеринка на крыше", event.str("eventName"))
        assertEquals(JsonPrimitive(false), event["isPresenceOfAlcohol"])
        // Reopening shows the saved changes come back from the server into the form.
        activity.goToEditEvent(1)
        waitFor { activity.shown() is CreateEventMainFragment }
        waitFor { activity.view<EditText>(R.id.nameEvent).text.toString() == "Новогодняя вечеринка на крыше" }
        assertEquals(false, activity.view<CompoundButton>(R.id.has_alcohol).isChecked)
    }

    @Test
    fun anEventOfAnotherOrganizerCannotBeLoaded() {
        // Boris (2) asks for event 1, and his load fails.
        val activity = feedOf(2)
        activity.goToEditEvent(1)
        waitFor { activity.shown() is CreateEventMainFragment }
        assertEquals(
            activity.getString(com.valdarel.tribe.core.R.string.unabe_to_load_edit_event), sheetMessage(activity.shown()!!)
        )
    }
}
