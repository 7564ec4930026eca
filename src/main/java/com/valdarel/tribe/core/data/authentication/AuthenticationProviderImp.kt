/*
 * Handles sign-in and sign-out by delegating to the email repository and provider launchers, and
 * derives observable state from token storage. The user flow maps each stored token record to a
 * user id and login type; the error flow passes on the email repository's non-null errors. Logout
 * clears the stored token, then signs out of the provider recorded for the session.
 */
package com.valdarel.tribe.core.data.authentication

import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.repositorys.social.VkLoginLauncher
import com.valdarel.tribe.core.data.repositorys.user_login.EmailLoginRepository
import com.valdarel.tribe.core.data.token_storage.TokenStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class AuthenticationProviderImp(
    private val tokenStorage: TokenStorage,
    private val emailLoginRepository: EmailLoginRepository,
    private val oneTapGoogleLauncher: OneTapGoogleLauncher,
    private val vkLoginLauncher: VkLoginLauncher,
    ) : AuthenticationProvider {
    override val currentUser: Flow<UserAuthenticationInfo>
        get() = tokenStorage.currentData.map {
            UserAuthenticationInfo(
                userId = it.userId,
                authorizeType = it.authorizeType
            )
        }

    override val errors: Flow<ApplicationError>
        get() = emailLoginRepository.getErrors().filterNotNull()

    override fun logout() {
        // Read before deleteToken so the provider check below sees this session's type; any other
        // type skips both sign-outs.
        val authorizeType = tokenStorage.userLoginType
        tokenStorage.deleteToken()
        if (authorizeType == AuthorizeType.GOOGLE)
            oneTapGoogleLauncher.singOut()
        if (authorizeType == AuthorizeType.VK)
            vkLoginLauncher.singOut()
    }

    override suspend fun loginByEmail(email: String, password: String): Boolean =
        emailLoginRepository.login(email, password)

    override fun loginByGoogle() {
        oneTapGoogleLauncher.launch()
    }

    override fun loginByVk() {
    }
}
