/*
 * Opens profile settings for signed-in user 1, taps the privacy-policy text and checks that
 * WebViewFragment's WebView was given the policy address with JavaScript on. Under Robolectric no
 * page is rendered, so the shadow's lastLoadedUrl, the last URL passed to the WebView, is what is
 * compared.
 */
package com.valdarel.tribe.core

import android.view.View
import android.webkit.WebView
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: a link the app opens shows in WebViewFragment's WebView, with JavaScript on. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun thePrivacyPolicyLinkOfTheSettingsOpensInTheWebPage() {
        // startSignedIn stores a checked type first, so the app opens on the feed rather than
        // onboarding.
        val activity = startSignedIn(1)
        activity.goToProfileSettings()
        waitFor { activity.shown() is PersonalProfileSettingsFragment }
        activity.findViewById<View>(com.valdarel.personal_profile.R.id.tv_privacy_policy).performClick()

        // Waits until the link's navigation has replaced the settings screen.
        waitFor { activity.shown() is WebViewFragment }
        // web_view_container is the WebView itself, not a layout that holds it.
        val page = activity.findViewById<WebView>(com.valdarel.tribe.core.R.id.web_view_container)
        assertEquals("https://dev.example/policy.html", shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)
    }
}
