/*
 * Checks the refresh path on a call that needs the signed-in user: the password change, run
 * through ResetPasswordRepository under runBlocking. revoke adds tokens to the backend's
 * revoked_tokens list, so later uses of them are rejected. authRequests then gives the order of
 * /auth/ calls for exact comparison.
 */
package com.valdarel.authorization

import com.valdarel.tribe.Backend
import com.valdarel.tribe.core.data.repositorys.reset_password_repository.ResetPasswordRepository
import com.valdarel.tribe.receiveFirebaseToken
import com.valdarel.tribe.signIn
import com.valdarel.tribe.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Token refresh: a 401 with a stored refresh token refreshes and retries once; a failed refresh clears the tokens. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @get:Rule
    val backend = Backend()

    private fun revoke(vararg tokens: String) =
        tokens.forEach { backend.stub.list("revoked_tokens") += JsonObject(mapOf("token" to JsonPrimitive(it))) }

    /** A call that needs the signed-in user: the password change. */
    private fun changePassword() =
        runBlocking { GlobalContext.get().get<ResetPasswordRepository>().passwordChange(1, "secret12", "secret34") }

    /**
     * Keeps only /auth/ requests, so other traffic can't disturb the exact sequence compared
     * below.
     */
    private fun authRequests() = backend.stub.requests.filter { "/auth/" in it }

    @Test
    fun a401RefreshesTheTokenAndRetriesOnce() {
        signIn(1)
        revoke("access-1")
        // With only the access token revoked, the sequence is one rejected change, one refresh and
        // one successful retry, and the call returns true.
        assertTrue(changePassword())
        assertEquals(listOf("PUT /api/v1/auth/email/password/change", "GET /api/v1/auth/token/refresh",
            "PUT /api/v1/auth/email/password/change"), authRequests())
    }

    @Test
    fun aFailedRefreshClearsTheTokens() {
        receiveFirebaseToken() // clearing the tokens keeps it
        signIn(1)
        revoke("access-1", "refresh-1")
        // With the refresh token revoked too, the call returns false and the refresh is tried only
        // once.
        assertFalse(changePassword())
        waitFor { token.userId == null && token.refreshToken.isNullOrEmpty() }
        assertEquals(1, authRequests().count { it == "GET /api/v1/auth/token/refresh" })
    }
}
