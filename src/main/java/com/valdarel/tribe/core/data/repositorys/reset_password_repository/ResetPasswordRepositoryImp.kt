/*
 * Calls the reset-password Retrofit API on the io dispatcher and reports failures through one
 * shared error state flow, which each call clears first. A successful confirmCode stores the
 * returned tokens and user id in TokenStorage and keeps a Bearer value in appToken. passwordChange
 * sends that value, so it depends on confirmCode having succeeded earlier on the same instance;
 * until then appToken is empty. Callers read the last error from getErrors.
 */
package com.valdarel.tribe.core.data.repositorys.reset_password_repository

import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ConfirmCodeDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ConfirmCodeResponseDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.PasswordChangeDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ResetCodeDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ResetPasswordRetrofit
import com.valdarel.tribe.core.data.token_storage.TokenStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import java.io.IOException

class ResetPasswordRepositoryImp(
    private val resetPasswordRetrofit: ResetPasswordRetrofit,
    private val dispatchers: ApplicationDispatchers,
    private val tokenStorage: TokenStorage
) : ResetPasswordRepository {

    /**
     * Held only in memory; it is set by confirmCode and read by passwordChange.
     */
    private var appToken = ""
    /**
     * Null means the latest call produced no error; all three calls share this state.
     */
    private val _errors = MutableStateFlow<ApplicationError?>(null)

    override suspend fun getResetCode(email: String): Boolean = withContext(dispatchers.io) {
        _errors.value = null
        try {
            val response = resetPasswordRetrofit.getResetCode(ResetCodeDto(email.lowercase()))
            // Only status 205 counts as success; any other code, including 200, yields false and
            // records the HTTP status message as an API error.
            when (response.code()) {
                ResetPasswordRepository.ResetContent -> {
                    _errors.value = null
                    return@withContext true
                }
                else -> {
                    _errors.value = ApplicationError(
                        listOf(response.message()),
                        TypeErrors.API,
                        time = Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
                    )
                    return@withContext false
                }
            }
        } catch (ex: IOException) {
            _errors.value = ApplicationError(
                listOf(ex.message ?: ""),
                TypeErrors.NETWORK,
                time = Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
            )
            return@withContext false
        }
    }

    override suspend fun confirmCode(
        email: String,
        confirmCode: Int
    ): ConfirmCodeResponseDto? = withContext(dispatchers.io) {
        // Stays null unless the success callback runs, so both API and network failures return
        // null.
        var user: ConfirmCodeResponseDto? = null
        _errors.value = null
        val response =
            resetPasswordRetrofit.confirmCode(ConfirmCodeDto(email.lowercase(), confirmCode))
        response.onSuccess {
            user = it
            // The prefix is added here so passwordChange can pass the value as is.
            appToken = "Bearer ${it.accessToken}"
            tokenStorage.applicationTokenUpdate(it.accessToken)
            tokenStorage.refreshTokenUpdate(it.refreshToken)
            tokenStorage.userIdUpdate(it.userId.toInt())
        }
        response.onApiError { error, statusCode ->
            _errors.value = ApplicationError(
                error.errorMessage,
                TypeErrors.API,
                time = error.time,
                code = statusCode
            )
        }
        response.onNetworkError {
            _errors.value = ApplicationError(
                listOf("Internet ERROR"),
                TypeErrors.NETWORK,
                time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    .toString()
            )
        }
        return@withContext user
    }

    override suspend fun passwordChange(
        userId: Long,
        oldPassword: String,
        newPassword: String
    ): Boolean = withContext(dispatchers.io) {
        _errors.value = null
        val response = resetPasswordRetrofit.passwordChange(
            appToken, PasswordChangeDto(userId, oldPassword, newPassword)
        )
        // Any failure is reported as a NETWORK error with no messages and an empty time, whatever
        // the cause.
        if (!response.isSuccess()) {
            _errors.tryEmit(
                ApplicationError(
                    emptyList(),
                    TypeErrors.NETWORK,
                    ""
                )
            )
        }
        return@withContext response.isSuccess()
    }

    /**
     * Read-only view; collectors see the latest error or null.
     */
    override fun getErrors(): Flow<ApplicationError?> = _errors.asStateFlow()


}
