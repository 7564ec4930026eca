package com.valdarel.detail_information.data

import com.valdarel.detail_information.data.dto.FavoriteBodyDto
import com.valdarel.detail_information.domain.DetailInformationRepository
import com.valdarel.detail_information.domain.entity.EventInfoEntity
import com.valdarel.detail_information.domain.exception.BadRequestException
import com.valdarel.detail_information.domain.exception.ServerException
import com.valdarel.detail_information.domain.exception.isBadRequest
import com.valdarel.detail_information.domain.exception.isServerException
import com.valdarel.tribe.core.calBackFavoriteFromDetailInfoToAllFragment
import com.valdarel.tribe.core.calBackFavoriteFromDetailInfoToFeedFragment
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailInformationRepositoryImpl(
    private val detailInformationService: DetailInformationService,
    private val token: ApplicationToken,
    private val mapper: Mapper
) : DetailInformationRepository {
    /**
     * Holds the start time of the most recently loaded event only; isEventStarted always refers to
     * that event, whichever screen asked.
     */
    private var eventStartTime = ""

    /**
     * Without a stored user id, requests are sent with EMPTY_ID (0) instead of failing locally.
     */
    private val myId: Int
        get() = token.userId ?: EMPTY_ID

    override suspend fun loadEventInformation(eventId: Long): Result<EventInfoEntity> {
        return try {
            val response = detailInformationService.loadEventInformation(eventId)
            if (response.isSuccessful) {
                // Cached before mapping, so it is updated even if the mapping below throws.
                eventStartTime = response.body()?.startTime ?: ""
                // A successful response with an empty body still becomes a failure.
                Result.success(mapper.mapEventInfoDtoToEventInfoEntity(response.body() ?: throw Exception()))
            } else {
                // Failed responses map to BadRequestException or ServerException by status code,
                // and to a plain Exception for any other code. The catch turns each one into
                // Result.failure.
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            // Also catches network and mapping errors, so callers receive failures only through
            // the Result.
            Result.failure(throwable)
        }
    }

    override suspend fun deleteMyEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.deleteOwnEvent(
                organizerId = myId,
                eventId = eventId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun refuseFromInvitationEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.declineVisitInvitationEvent(
                eventId = eventId,
                userId = myId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun visitInvitationEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.confirmVisitInvitationEvent(
                eventId = eventId,
                userId = myId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun visitOpenEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.confirmVisitOpenEvent(
                userId = myId,
                eventId = eventId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun requestVisitPrivateEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.requestVisitPrivateEvent(
                eventId = eventId,
                userId = myId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun refuseFromPrivateEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.declineVisitPrivateEvent(
                eventId = eventId,
                userId = myId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun refuseFromParticipationEvent(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.declineVisitParticipantEvent(
                eventId = eventId,
                userId = myId
            )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun removeFromFavorite(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.removeFromFavorite(
                eventId = eventId,
                userId = myId
            )
            if (response.isSuccessful) {
                // The other screens are told only after the server confirms. The pair is (eventId,
                // new favorite state), and false means removed.
                calBackFavoriteFromDetailInfoToAllFragment((eventId to false))
                calBackFavoriteFromDetailInfoToFeedFragment((eventId to false))
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun addToFavorite(eventId: Long): Result<Unit> {
        return try {
            val response = detailInformationService.addToFavorite(
                favoriteBody = FavoriteBodyDto(
                    user_id = myId.toString(),
                    event_id = eventId
                )
            )
            if (response.isSuccessful) {
                // Same notification as removal, with true marking the event as added.
                calBackFavoriteFromDetailInfoToAllFragment((eventId to true))
                calBackFavoriteFromDetailInfoToFeedFragment((eventId to true))
                Result.success(Unit)
            } else {
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> throw Exception()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    // Started unless the start time lies after the current time
    override fun isEventStarted(): Boolean = compareDates(getCurrentTime(), eventStartTime) != EVENT_STARTED

    /**
     * Returns startDate compared to currentTime: 1 when the start is later, 0 when equal, -1 when
     * earlier. Both strings go through the same pattern with no zone field, so both are read in
     * the device's default time zone.
     */
    private fun compareDates(currentTime: String, startDate: String): Int {
        val eventStartTimeFormat = SimpleDateFormat(TIME_ZONE_FORMAT, Locale.getDefault())
        val eventStartTime = eventStartTimeFormat.parse(startDate, ParsePosition(0))
        val currentTimeFormat = eventStartTimeFormat.parse(currentTime)
        // Any fallback other than EVENT_STARTED makes isEventStarted report true.
        return eventStartTime?.compareTo(currentTimeFormat) ?: VALUE_OF_TEN
    }

    private fun getCurrentTime(): String {
        // Formatted to whole seconds, so milliseconds are dropped before the comparison; an event
        // starting this very second counts as started.
        val date = Date(Date().time)
        return SimpleDateFormat(TIME_ZONE_FORMAT, Locale.getDefault()).format(date)
    }

    companion object {
        private const val TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val EVENT_STARTED = 1
        private const val EMPTY_ID = 0
        private const val VALUE_OF_TEN = 10
    }
}
