/*
 * Runs sign-in through VK or Google one-tap for a view model. Each launch function starts a
 * coroutine in viewModelScope and runs the provider's launcher. It passes the result to a success
 * handler, which exchanges it with SocialLoginRepository, saves the user id and tokens through
 * ApplicationTokenEditor, returns to the main flow and sends an analytics event. Failures end in
 * showError, which logs the text and publishes it on the errors flow; the VK path reaches it
 * through exceptionHandler, while the Google path checks result types instead.
 */
package com.valdarel.tribe.external_api_auth.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.UiError
import com.valdarel.tribe.core.data.authentication.GoogleAuthError
import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.valdarel.tribe.core.data.authentication.OneTapGoogleLauncher
import com.valdarel.tribe.core.data.authentication.OneTapResult
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.repositorys.social.SocialLoginException
import com.valdarel.tribe.core.data.repositorys.social.SocialLoginRepository
import com.valdarel.tribe.core.data.repositorys.social.SocialLoginResult
import com.valdarel.tribe.core.data.repositorys.social.VkAuthResult
import com.valdarel.tribe.core.data.repositorys.social.VkExceptions
import com.valdarel.tribe.core.data.repositorys.social.VkLoginLauncher
import com.valdarel.tribe.core.data.token_storage.ApplicationTokenEditor
import com.valdarel.tribe.core.logger.AppLogger
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.external_api_auth.data.AuthUiError

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ExternalApiAuthViewModel(
    private val vkLoginLauncher: VkLoginLauncher,
    private val navigationProvider: NavigationProvider,
    private val tokenStorage: ApplicationTokenEditor,
    private val socialLoginRepository: SocialLoginRepository,
    private val analyticsReporter: AnalyticsReporter,
    private val oneTapGoogleLauncher: OneTapGoogleLauncher,
) : ViewModel() {

    /**
     * Holds the latest error; it is null only before the first failure, since nothing here sets it
     * back to null.
     */
    private val _errors = MutableStateFlow<UiError<String>?>(null)

    /**
     * Null is filtered out, so collectors see nothing until the first error, and because the
     * source is a StateFlow a new collector at once receives the latest error.
     */
    val errors = _errors.filterNotNull()


    // Logs VK and social login failures; every failure but a VK screen the user closed is shown
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is VkExceptions -> {
                AppLogger.error(exception)
            }
            is SocialLoginException -> {
                AppLogger.error(exception)
            }
        }
        // A VK failure shows its own text.
        if (exception !is VkExceptions || !exception.isCanceled) {
            // The fallback picks the VK authError first, then the exception message, then its
            // toString, so some text is always shown.
            showError((exception as? VkExceptions)?.authError ?: exception.message ?: exception.toString())
        }
    }

    private fun onGoogleSuccess(result: GoogleAuthResult) {
        viewModelScope.launch {
            // loginAsync reports failure as a SocialLoginResult.Fail value rather than by
            // throwing, so this coroutine gets no exception handler for that case.
            when(val loginResult = socialLoginRepository.loginAsync(result)){
                is SocialLoginResult.Fail -> {
                    showError(loginResult.message)
                }
                is SocialLoginResult.Successful -> {
                    // Tokens are saved with AuthorizeType.GOOGLE before navigating, and the
                    // analytics event is sent only after both steps.
                    tokenStorage.updateUserData(
                        loginResult.userId,
                        loginResult.accessToken,
                        loginResult.refreshToken,
                        AuthorizeType.GOOGLE
                    )
                    navigationProvider.backToMainFlow()
                    analyticsReporter.sendEvent("login_google")
                }
            }
        }
    }

    private fun onGoogleFailed(error: GoogleAuthError) {
        showError(error.message)
    }


    private fun onVkSuccess(result: VkAuthResult) {
        // This is a separate coroutine in viewModelScope, not a child of the caller's, so it
        // carries its own handler to catch failures from loginFromVk.
        viewModelScope.launch(exceptionHandler) {
            val data = socialLoginRepository.loginFromVk(result)
            // Unlike the Google path, the login data goes in as one object rather than field by
            // field.
            tokenStorage.updateUserData(data)
            navigationProvider.backToMainFlow()
            analyticsReporter.sendEvent("login_VK")
        }
    }

    fun launchVkLogin() {
        // Any failure or cancellation from launchAsync skips onVkSuccess. The handler then logs a
        // failure and shows an error to the user.
        viewModelScope.launch(exceptionHandler) {
            val result = vkLoginLauncher.launchAsync()
            onVkSuccess(result)
        }
    }

    fun launchGoogleLogin() {
        viewModelScope.launch {
            // Fail goes to showError through onGoogleFailed without any repository call.
            when (val result = oneTapGoogleLauncher.launchAsync()) {
                is OneTapResult.Fail -> {
                    onGoogleFailed(result.error)
                }
                is OneTapResult.Success -> {
                    onGoogleSuccess(result.result)
                }
            }
        }
    }

    private fun showError(e: String) {
        AppLogger.log(e)
        // Assigning replaces any earlier error, so only the latest message is kept for new
        // collectors.
        _errors.value = AuthUiError(e)
    }

}
