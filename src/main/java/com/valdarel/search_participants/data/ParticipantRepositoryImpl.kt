/*
 * Serves participant search results for an event as paged data and publishes the latest load error
 * on a separate flow. findUser builds a Pager, and each paging source it creates calls
 * getParticipants with the phone query, event id, page index and size. getParticipants clears the
 * error and calls the service. On success it maps each DTO to an entity; on any failure it stores
 * an ApplicationError in _errors and throws, so the paging source returns LoadResult.Error.
 * Observers read errors through getErrors and clear them with resetError.
 */
package com.valdarel.search_participants.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valdarel.search_participants.domain.ParticipantRepository
import com.valdarel.search_participants.domain.ParticipantsEntity
import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Used as both pageSize and initialLoadSize, so every request, the first included, asks for 30
 * rows.
 */
private const val PAGE_SIZE = 30

class ParticipantRepositoryImpl(
    private val service: PromotionRetrofit,
    private val mapperToDomain: MapperToDomain
) : ParticipantRepository {

    /**
     * Holds the latest load error, or null; it is cleared at the start of each request and by
     * resetError.
     */
    private val _errors = MutableStateFlow<ApplicationError?>(null)

    override fun findUser(phone: String, eventId: Long): Flow<PagingData<ParticipantsEntity>> {
        // The factory builds a fresh ParticipantsPagingSource on each invalidation, capturing this
        // call's phone and eventId; with placeholders off, only loaded rows are counted.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                ParticipantsPagingSource { page, size ->
                    getParticipants(phone, eventId, page, size)
                }
            }
        ).flow
    }

    private suspend fun getParticipants(
        phone: String,
        eventId: Long,
        page: Int,
        size: Int
    ): List<ParticipantsEntity> = withContext(Dispatchers.IO) {
        // Stays empty unless onSuccess replaces it.
        var content = emptyList<ParticipantsEntity>()
        // Clearing first means a successful page removes an error left by an earlier request.
        _errors.value = null
        service.getParticipants(phone = phone, eventId = eventId, page = page, size = size)
            .onSuccess {
                // Here this is the decoded body; each ParticipantDto maps itself through
                // mapperToDomain, which fills its nulls with defaults.
                content = this.content.map { it.map(mapperToDomain) }
            }.onApiError { message, code ->
                _errors.value = ApplicationError(
                    message.errorMessage,
                    TypeErrors.API, message.time, code
                )
                // Thrown so the paging source reports the load as failed.
                throw IllegalAccessException("$message, $code")
            }.onNetworkError {
                // A network failure brings no server time, so the current local date-time is
                // formatted as the error time.
                _errors.value = ApplicationError(
                    listOf("Internet Error"),
                    TypeErrors.NETWORK,
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
                throw IllegalAccessException("$it")
            }.onUnknownError {
                _errors.value = ApplicationError(
                    listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
                )
                throw IllegalAccessException("$it")
            }
        // Reached only on success, since every error branch above throws.
        return@withContext content
    }

    override fun resetError() {
        _errors.value = null
    }

    override fun getErrors(): Flow<ApplicationError?> = _errors.asStateFlow()
}
