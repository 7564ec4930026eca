/*
 * Fetches the current user's favorite events and removes an event from them through
 * FavoriteEventsRetrofit, running each request on the IO dispatcher. Both operations follow the
 * same path. They clear the shared error, call the service with the user id and bearer header from
 * ApplicationToken, then branch on the response's API, network and unknown-error handlers. Failure
 * details go only to the StateFlow behind getErrors(), while the return value just signals the
 * outcome.
 */
package com.example.favorites.data.repository

import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.example.favorites.data.dto.EventResponseItem
import com.example.favorites.data.retrofit.FavoriteEventsRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class FavoriteEventSRepositoryImpl(
    private val favoriteEventsRetrofit: FavoriteEventsRetrofit,
    private val dispatchers: ApplicationDispatchers,
    private val applicationToken: ApplicationToken
) : FavoriteEventSRepository {

    /**
     * Holds only the latest error and is shared by both requests, so each call replaces whatever
     * the previous one left.
     */
    private val _errors: MutableStateFlow<ApplicationError?> = MutableStateFlow(null)
    /**
     * Rebuilt on every access, so the next request uses the token ApplicationToken holds at that
     * moment; for example, "abc" becomes "Bearer abc".
     */
    private val token: String
        get() = "Bearer ${applicationToken.applicationToken}"

    private val userId: String
        get() = applicationToken.userId.toString()

    override fun getErrors(): Flow<ApplicationError?> {
        return _errors.asStateFlow()
    }
    override suspend fun getFavoriteEvents(): List<EventResponseItem>? =
        withContext(dispatchers.io) {
            // Reset before the request, so a successful call leaves observers with null instead of
            // an earlier failure.
            _errors.value = null

            // Используем userId и token в запросе
            val response = favoriteEventsRetrofit.getFavoriteEventList(userId, token)

            // Stays null unless the success handler runs, so every failure returns null.
            var result: List<EventResponseItem>? = null

            // Inside onSuccess the receiver is the response body, which is captured as the result.
            response.onSuccess { result = this }

            // API errors keep the server's message list and time along with the HTTP code.
            response
                .onApiError { body, code ->
                    _errors.value =
                        ApplicationError(body.errorMessage, TypeErrors.API, body.time, code)
                }

            response
                .onNetworkError {
                    // The local system time is stamped here because this branch has no server
                    // time, and no code is passed.
                    _errors.value = ApplicationError(
                        listOf("Internet ERROR"),
                        TypeErrors.NETWORK,
                        Clock.System.now()
                            .toLocalDateTime(TimeZone.currentSystemDefault())
                            .toString()
                    )
                }

            response
                .onUnknownError {
                    // Kotlin's toString on a null cause or message yields the text "null", so
                    // these list entries are never missing.
                    _errors.value = ApplicationError(
                        listOf(cause.toString(), message.toString(), localizedMessage),
                        TypeErrors.UNKNOWN,
                        Clock.System.now()
                            .toLocalDateTime(TimeZone.currentSystemDefault())
                            .toString(),
                    )
                }
            result
        }

    override suspend fun deleteFromFavoriteEvents(eventId: Int): Boolean = withContext(dispatchers.io) {
        _errors.value = null

        // Используем userId и token в запросе
        val response = favoriteEventsRetrofit.deleteFromFavorites(userId, eventId, token)

        response
            .onApiError { body, code ->
                _errors.value =
                    ApplicationError(body.errorMessage, TypeErrors.API, body.time, code)
            }

        response
            .onNetworkError {
                _errors.value = ApplicationError(
                    listOf("Internet ERROR"),
                    TypeErrors.NETWORK,
                    Clock.System.now()
                        .toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString()
                )
            }

        response
            .onUnknownError {
                _errors.value = ApplicationError(
                    listOf(cause.toString(), message.toString(), localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now()
                        .toLocalDateTime(TimeZone.currentSystemDefault())
                        .toString(),
                )
            }
        // Returns only whether the response succeeded, so callers must read getErrors() to learn
        // why a deletion failed.
        response.isSuccess()
    }
}
