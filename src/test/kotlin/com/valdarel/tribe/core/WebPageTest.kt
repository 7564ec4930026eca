package com.valdarel.tribe.core

import android.view.View
import android.webkit.WebView
import com.example.feed.presentation.FeedFragment
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.launchMainActivity
import com.valdarel.tribe.shown
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: a link the app opens shows in WebViewFragment's WebView, with JavaScript on. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun thePrivacyPolicyLinkOfTheSettingsOpensInTheWebPage() {
        GlobalContext.get().get<TypeEventStorage>().save(listOf(EventTypeDto(2, "Спорт", true)))
        signIn(1)
        val activity = launchMainActivity()
        waitFor { activity.shown() is FeedFragment }
        activity.goToProfileSettings()
        waitFor { activity.shown() is PersonalProfileSettingsFragment }
        activity.findViewById<View>(com.valdarel.personal_profile.R.id.tv_privacy_policy).performClick()

        waitFor { activity.shown() is WebViewFragment }
        val page = activity.findViewById<WebView>(com.valdarel.tribe.core.R.id.web_view_container)
        assertEquals("https://dev.example/policy.html", shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)
    }
}
