/*
 * Runs both checks on the IO dispatcher through the Retrofit service and maps every non-success
 * response to false. Only the email check uses the shared error state: it clears the state first
 * and sets it on a network error. getErrors exposes that state read-only.
 */
package com.valdarel.tribe.core.data.repositorys.user_check

import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.retrofit.inrefaces.user_checks.UsersCheckRetrofit
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class UsersCheckRepositoryImpl constructor(
    private val dispatchers: ApplicationDispatchers,
    val usersCheckRetrofit: UsersCheckRetrofit
) : UsersCheckRepository {

    /**
     * Holds the latest error, or null, and starts as null.
     */
    private val _errors: MutableStateFlow<ApplicationError?> = MutableStateFlow(null)

    override suspend fun checkUsername(username: String): Boolean = withContext(dispatchers.io) {
        // A blank name returns false without sending a request.
        if (username.isBlank()) return@withContext false
        val result = usersCheckRetrofit.usernameCheck(username = username)
        return@withContext when {
            // A true isSuccess is taken to mean ApiResponse.Success, so the cast yields its
            // Boolean body. Any other outcome gives false and leaves the error flow untouched.
            result.isSuccess() -> (result as ApiResponse.Success).body
            else -> false
        }
    }

    override suspend fun checkEmail(email: String): Boolean = withContext(dispatchers.io) {
        //Очищаем ошибки
        _errors.value = null
        //Если поле ввода пустое, мы не посылаем запроси на сервер
        if (email.isBlank()) return@withContext false
        //Отсылаем запрос
        val result = usersCheckRetrofit.emailCheck(email = email.lowercase())
        return@withContext when {
            result.isSuccess() -> (result as ApiResponse.Success).body
            else -> {
                // Only the network-error callback writes to the flow, stamping the time in the
                // system time zone. Other failures return false, with the flow still null from the
                // clear above.
                result.onNetworkError { networkError ->
                    //Мы получили ошибку сети. Уведомляем подписчиков
                    _errors.value = ApplicationError(
                        messages = listOf("Internet ERROR",),
                        type = TypeErrors.NETWORK,
                        time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                    )
                }
                false
            }
        }
    }

    override fun getErrors(): Flow<ApplicationError?> = _errors.asStateFlow()

}
