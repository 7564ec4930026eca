/*
 * Covers social sign-in two ways: through the VK button on the log-in screen, and directly through
 * the SocialLoginRepository taken from Koin with a Google result. The UI test lets the main looper
 * go idle and then checks that nothing changed. The repository test calls loginAsync under
 * runBlocking and compares the result with the user the backend holds for that email.
 */
package com.valdarel.authorization

import android.view.View
import com.valdarel.authorization.main.AuthorizationViewPager
import com.valdarel.tribe.Backend
import com.valdarel.tribe.receiveFirebaseToken
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.valdarel.tribe.core.data.repositorys.social.SocialLoginRepository
import com.valdarel.tribe.core.data.repositorys.social.SocialLoginResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import stub.backend.int
import stub.backend.str
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign in with VK from the log-in screen (ExternalApiAuthFragment in its social_api container). */
@RunWith(RobolectricTestRunner::class)
class ExternalApiAuthTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun aRefusedVkSignInKeepsTheUserOnTheLoginScreen() {
        val activity = openLogin()
        val vk = activity.findViewById<View>(com.valdarel.tribe.external_api_auth.R.id.btn_sign_with_vk)
        assertTrue(vk.isShown)
        vk.performClick()
        // Waits until the main looper has no pending work, so any reaction to the click has run
        // before the checks.
        waitFor { shadowOf(activity.mainLooper).isIdle }
        assertTrue(activity.shown() is AuthorizationViewPager)
        assertTrue(backend.stub.requests.none { it.startsWith("POST /api/v1/auth/login/social") })
        // With no social login request and no stored user id, the attempt has left the anonymous
        // session as it was.
        assertNull(token.userId)
    }

    @Test
    fun aProviderTokenSignsInThroughTheSocialEndpointUnlessRefused() {
        receiveFirebaseToken()
        val social = GlobalContext.get().get<SocialLoginRepository>()
        val signedIn = runBlocking { social.loginAsync(GoogleAuthResult("google-id-token", "vera", null, "vera@mail.test", "g-1")) }
        val vera = backend.stub.list("users").single { it.str("email") == "vera@mail.test" }.int("user_id")!!
        // The backend issues tokens as "access-" and "refresh-" followed by the user id, so the
        // expected result is built from the id looked up by email.
        assertEquals(SocialLoginResult.Successful(vera, "access-$vera", "refresh-$vera"), signedIn)

        // The backend turns down the id token "refused", and the Fail result carries its FORBIDDEN
        // message.
        val refused = runBlocking { social.loginAsync(GoogleAuthResult("refused", "vera", null, "vera@mail.test", "g-1")) }
        assertEquals("FORBIDDEN", (refused as SocialLoginResult.Fail).message)
    }
}
