/*
 * Handles email login, registration and email confirmation against a remote API, running each call
 * on the IO dispatcher. Each method sends a request body through the retrofit service, then
 * attaches success, API-error, network-error and unknown-error handlers to the response. Success
 * handlers store tokens or build return data, and failure handlers write an ApplicationError into
 * the shared _errors state, which getErrors exposes read-only. No shown path resets that state, so
 * observers keep seeing the most recent failure even after a later success. registerEmail yields
 * the registrantId that confirmEmail needs, and it saves its request so retryLastRequest can
 * resend it.
 */
package com.valdarel.tribe.core.data.repositorys.user_login

import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.ErrorHandler
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.repositorys.user_login.retrofit.ConfirmEmailBodyDto
import com.valdarel.tribe.core.data.repositorys.user_login.retrofit.LoginBodyDto
import com.valdarel.tribe.core.data.repositorys.user_login.retrofit.LoginEmailRetrofit
import com.valdarel.tribe.core.data.repositorys.user_login.retrofit.RegistrationEmailBodyDto
import com.valdarel.tribe.core.data.token_storage.ApplicationTokenEditor
import com.valdarel.tribe.core.data.token_storage.FirebaseToken

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class EmailLoginRepositoryImpl(
    private val loginEmailRetrofit: LoginEmailRetrofit,
    private val dispatchers: ApplicationDispatchers,
    private val tokenEditor: ApplicationTokenEditor,
    private val firebaseToken: FirebaseToken,
    private val analyticsReporter: AnalyticsReporter
) : EmailLoginRepository, ErrorHandler {


    override suspend fun login(email: String, password: String): Boolean =
        withContext(dispatchers.io) {
            val responseEmail = loginEmailRetrofit.loginFromEmail(
                LoginBodyDto(
                    email.lowercase(),
                    password
                )
            )
            responseEmail.onSuccess {
                // Persisting the user id, access and refresh tokens with the EMAIL type is what
                // makes the session available elsewhere; the analytics event is sent only after
                // this.
                tokenEditor.updateUserData(
                    userId = it.userId,
                    applicationToken = it.accessToken,
                    refreshToken = it.refreshToken,
                    authorizeType = AuthorizeType.EMAIL
                )
                analyticsReporter.sendEvent("login_email")
            }
            responseEmail.onApiError { error, code ->
                _errors.value =
                    ApplicationError(
                        messages = error.errorMessage,
                        type = TypeErrors.API,
                        time = error.time , code = code
                    )
            }
            responseEmail.onNetworkError {
                // Network failures here get code 999 and a local timestamp, while the matching
                // handlers in registerEmail and confirmEmail set no code.
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString() , code = 999
                )
            }
            responseEmail.onUnknownError {
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
            }
            responseEmail.isSuccess()
        }

    /**
     * Holds the body of the most recent registerEmail call; it stays null until that method runs
     * and is overwritten on each call.
     */
    var retryVal: RegistrationEmailBodyDto? = null

    override suspend fun registerEmail(
        email: String,
        username: String,
        password: String
    ): ConfirmationData? =
        withContext(dispatchers.io) {
            val body = RegistrationEmailBodyDto(
                email = email.lowercase(),
                password = password,
                userName = username
            )
            // Stored before the request is sent, so a registration that fails can still be resent
            // by retryLastRequest.
            retryVal = body
            // Stays null unless the success handler runs, so a null return means the registration
            // failed and the details are in _errors.
            var data: ConfirmationData? = null
            val responseEmail = loginEmailRetrofit.registrationEmail(registrationEmailBodyDto = body)
            responseEmail.onSuccess {
                analyticsReporter.sendEvent("login_email")
                data = ConfirmationData(registrantId = it.registrantId)
            }
            responseEmail.onNetworkError {
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
            }
            responseEmail.onApiError { error, _ ->
                _errors.value =
                    ApplicationError(
                        messages = error.errorMessage,
                        type = TypeErrors.API,
                        time = error.time
                    )
            }
            responseEmail.onUnknownError {
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
            }
            data
        }

    override suspend fun confirmEmail(code: Int, registrantId: Int): Boolean =
        withContext(dispatchers.io) {
            // The firebase token is read when confirmEmail is called, and registrantId must be the
            // value returned in ConfirmationData by registerEmail.
            val body = ConfirmEmailBodyDto(
                firebaseId = firebaseToken.firebaseToken,
                registrantId = registrantId,
                verificationCode = code
            )
            val responseForce = loginEmailRetrofit.confirmEmail(body)
            responseForce.onSuccess {
                // On a confirmed code, tokens are stored the same way as in login, so the user is
                // signed in without a separate login call.
                tokenEditor.updateUserData(
                    userId = it.userId,
                    applicationToken = it.accessToken,
                    refreshToken = it.refreshToken,
                    authorizeType = AuthorizeType.EMAIL
                )
            }
            responseForce.onNetworkError {
                _errors.value = ApplicationError(
                    messages = listOf("Internet ERROR"),
                    type = TypeErrors.NETWORK,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
            }
            responseForce.onApiError { error, _ ->
                _errors.value =
                    ApplicationError(
                        messages = error.errorMessage,
                        type = TypeErrors.API,
                        time = error.time
                    )
            }
            responseForce.onUnknownError {
                _errors.value = ApplicationError(
                    messages = listOf("Unknown ERROR"),
                    type = TypeErrors.UNKNOWN,
                    time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
            }

            responseForce.isSuccess()
        }

    /**
     * Resends the saved registration body and discards the response: no handlers are attached, so
     * neither errors nor ConfirmationData reach the caller. It does nothing if registerEmail has
     * never been called.
     */
    override suspend fun retryLastRequest() {
        withContext(dispatchers.io) {
            retryVal?.let {
                loginEmailRetrofit.registrationEmail(registrationEmailBodyDto = it)
            }
        }
    }

    /**
     * Starts as null, meaning no error yet; every failure handler in the methods above assigns to
     * it, and each new failure replaces the previous one.
     */
    private val _errors: MutableStateFlow<ApplicationError?> = MutableStateFlow(null)
    override fun getErrors(): Flow<ApplicationError?> = _errors.asStateFlow()
}
