/*
 * Opens user 1's profile from the bottom bar and checks the header, the counts, the interest
 * chips, the tab badges and the event lists. The @Config qualifiers give a tall screen, so the
 * pager's own-events list lays out two cards, and NATIVE graphics lets the screenshot render real
 * pixels. Each check waits on the asynchronously loaded name or badges before reading views. The
 * test then switches to the invitations tab, opens an own event and checks that the tab pages are
 * not left in the activity's fragment manager.
 */
package com.valdarel.personal_profile

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.personal_profile.presentation.my_event.MyEventFragment
import com.valdarel.personal_profile.presentation.profile_my.PersonalProfileFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.R as AppR
import com.valdarel.tribe.screenshot
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** My profile, from the bottom bar: data, counts, the three event tabs with badges, an event opening its page. */
@RunWith(RobolectricTestRunner::class)
// A phone tall enough to show two event cards under the profile header.
@Config(qualifiers = "w411dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyProfileTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun bottomBarOpensMyProfileWithItsTabs() {
        val activity = startSignedIn(1)
        tap(activity.findViewById(AppR.id.personal_section))
        waitFor { activity.shown() is PersonalProfileFragment }
        val root = activity.shown()!!.requireView()
        // The rest of the header is read with plain assertions after this wait on the name.
        waitFor { root.findViewById<android.widget.TextView>(R.id.name).text == "Анна Орлова" }
        assertEquals("@anna", root.findViewById<android.widget.TextView>(R.id.id_profile).text.toString())
        assertEquals("1", root.findViewById<android.widget.TextView>(R.id.subscribers_count).text.toString())
        assertEquals("0", root.findViewById<android.widget.TextView>(R.id.followings_count).text.toString())
        assertEquals("Дизайнер", root.findViewById<android.widget.TextView>(R.id.tv_profession).text.toString())
        // items(2) waits for two interest chips; texts flattens each chip's TextViews in child
        // order, so the list must come out in exactly this order.
        val interests = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_categories).items(2).flatMap { texts(it) }
        assertEquals(listOf("Вечеринка", "Кино"), interests)
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        // The wait ends only when the first two tabs both carry a badge numbered 1.
        waitFor { tabs.getTabAt(1)!!.badge?.number == 1 && tabs.getTabAt(0)!!.badge?.number == 1 }
        // Own events: anna organises events 1 and 3.
        val pager = root.findViewById<ViewPager2>(R.id.pager)
        // findViewById returns the first match in the pager's view tree, and that list is kept for
        // use after the tab switch.
        val own = pager.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_events_in_profile)
        screenshot(activity.window.decorView, "my_profile")
        val names = own.items(2).flatMap { texts(it) }
        // Kotlin's assert only runs with JVM assertions enabled; when it fails, its lambda puts
        // the names in the error message.
        assert("Новогодняя вечеринка" in names && "Ночь кино" in names) { names }
        // Invitations tab: event 4.
        tabs.getTabAt(1)!!.select()
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1.1/events/invitation/1?page=0") } }
        // own is still the list found before the tab switch, so the click opens one of user 1's
        // own events.
        own.items(2).first { "Новогодняя вечеринка" in texts(it) }.performClick()
        waitFor { activity.shown() is DetailInformationFragment }
        // The tabs' pages stay with the profile, under the event page.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MyEventFragment })
    }
}
