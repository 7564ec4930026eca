/*
 * Lets OkHttp retry a request that was rejected for authentication. authenticate trades the stored
 * refresh token for new tokens and saves the user id, refresh token and access token in
 * TokenStorage. It then resends the request with the new access token. Returning null tells OkHttp
 * to stop retrying.
 */
package com.valdarel.tribe.core.data.authorization_interceptor

import com.valdarel.tribe.core.data.retrofit.inrefaces.token_refresh.TokenRefreshRetrofit
import com.valdarel.tribe.core.data.token_storage.ApplicationTokenEditor
import com.valdarel.tribe.core.data.token_storage.TokenStorage
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenRefreshAuthenticator : Authenticator, KoinComponent {
    private val tokenStorage: TokenStorage by inject()
    private val tokenRefresh: TokenRefreshRetrofit by inject()
    private val tokenEditor: ApplicationTokenEditor by inject()

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        val request = response.request
        // With no refresh token, the request is resent without an Authorization header.
        val refreshToken = tokenStorage.refreshToken ?: return@runBlocking request.cleanAuthorization()
        // A request that carried no token is not retried.
        if (request.isNotAuthorized()) return@runBlocking null
        val refreshedToken = tokenRefresh.refreshToken(refreshToken = refreshToken)
        if (!refreshedToken.isSuccess()) {
            // When the refresh fails, the stored token is deleted and the request is resent
            // without authorization.
            tokenEditor.deleteToken()
            return@runBlocking request.cleanAuthorization()
        }
        refreshedToken.onSuccess { response ->
            tokenStorage.userIdUpdate(response.userId)
            tokenStorage.refreshTokenUpdate(response.refreshToken)
            tokenStorage.applicationTokenUpdate(response.accessToken)
        }

        // Reads back the access token just saved; the !! throws if storage holds none.
        val accessToken = tokenStorage.applicationToken!!

        return@runBlocking request.authorization(token = accessToken)
    }
}
