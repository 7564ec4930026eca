/*
 * Serves the participants present at an event from the promotion API, as a paged list and as a
 * count. Each Pager refresh builds a new ParticipantsPagingSource. Its loader calls the private
 * fetch, which turns HTTP and IO failures into ResponseException types. The count reads
 * totalElements from a one-item page and returns -1 instead of throwing.
 */
package com.valdarel.scan_invitation.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valdarel.scan_invitation.data.mapper.MapperParticipantDataToDomain
import com.valdarel.scan_invitation.domain.ParticipantRepository
import com.valdarel.scan_invitation.domain.exception.ResponseException
import com.valdarel.scan_invitation.domain.model.Participant
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Callers must treat this value as an unknown count.
 */
private const val UNKNOWN_PARTICIPANTS_COUNT: Int = -1

private const val PAGE_SIZE: Int = 30

internal class ParticipantRepositoryImpl(
    private val service: PromotionRetrofit,
    private val mapperParticipantDataToDomain: MapperParticipantDataToDomain
) : ParticipantRepository {

    override fun getPresentParticipants(phone: String, eventId: Long): Flow<PagingData<Participant>> {
        // initialLoadSize equals PAGE_SIZE, so the first load is 30 items like later pages rather
        // than Paging's default of three pages.
        return Pager(
            config = PagingConfig(PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE),
            pagingSourceFactory = {
                ParticipantsPagingSource { page, pageSize ->
                    getPresentParticipants(eventId, phone, page, pageSize)
                }
            }
        ).flow
    }

    override suspend fun getPresentParticipantsCount(eventId: Long): Int {
        return withContext(Dispatchers.IO) {
            try {
                // A single-item page is enough to read the total count
                val response = service.getPresentParticipants(eventId, page = 0, size = 1)
                // A non-success response has a null body, so it also yields -1.
                response.body()?.totalElements ?: UNKNOWN_PARTICIPANTS_COUNT
            } catch (e: IOException) {
                UNKNOWN_PARTICIPANTS_COUNT
            }
        }
    }

    /**
     * An IOException from the call becomes NetworkException, and a non-success code goes through
     * throwException. A missing content list throws a plain Exception, which passes the
     * IOException catch unchanged.
     */
    private suspend fun getPresentParticipants(eventId: Long, phone: String, page: Int, pageSize: Int): List<Participant> {
        return withContext(Dispatchers.IO) {
            val response = try {
                service.getPresentParticipants(eventId, phone, page, pageSize)
            } catch (e: IOException) {
                throw ResponseException.NetworkException
            }
            return@withContext try {
                if (response.isSuccessful) {
                    val items = response.body()?.content ?: throw Exception()
                    return@withContext items.map { it.map(mapperParticipantDataToDomain) }
                } else {
                    throw throwException(response.code())
                }
            } catch (e: IOException) {
                throw ResponseException.NetworkException
            }
        }
    }

    /**
     * For example, 503 gives InternalServerException, 404 gives BadRequestException and 302 gives
     * UnknownException.
     */
    private fun throwException(code: Int): ResponseException {
        return when {
            code in 500..599 -> ResponseException.InternalServerException
            code in 400..499 -> ResponseException.BadRequestException
            else -> ResponseException.UnknownException
        }
    }
}
