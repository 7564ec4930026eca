package com.valdarel.personal_profile.data

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource
import com.valdarel.personal_profile.domain.entity.ApplicationsToPrivateEntity
import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.utils.ServerException
import com.valdarel.personal_profile.utils.UnknownException
import com.valdarel.personal_profile.utils.isServerError
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import java.io.IOException
import retrofit2.Response

class EventsInProfileRepositoryImpl(
    private val service: PersonalProfileService,
    private val applicationToken: ApplicationToken,
    private val mapper: Mapper
) : EventsInProfileRepository {

    /**
     * With no stored user id, requests go out with id 0 rather than failing here.
     */
    private val myId get() = applicationToken.userId ?: EMPTY_ID

    companion object {
        private const val EMPTY_ID = 0
        private const val ZERO_COUNT = 0
        private const val FIRST_PAGE = 0
        private const val ONE_ELEMENT = 1
    }

    override suspend fun loadOwnEvents(page: Int, size: Int): List<EventEntity> =
        load { service.getOwnEvents(myId, page, size) }.content.map {
            mapper.mapEventDtoToEntity(it, myEvent = true)
        }

    /**
     * Another user's events come from the same organisation route, keyed by that user's id.
     */
    override suspend fun loadAnotherUserEvents(anotherUserId: Int, page: Int, size: Int): List<EventEntity> =
        load { service.getOwnEvents(anotherUserId, page, size) }.content.map {
            mapper.mapEventDtoToEntity(it)
        }

    override suspend fun loadPromoEvents(eventName: String, page: Int, size: Int): List<EventEntity> =
        load { service.getPromoEvents(eventName, page, size) }.content.map {
            mapper.mapPromoEventDtoToEntity(it)
        }

    override suspend fun loadParticipationEvents(page: Int, size: Int): List<EventEntity> =
        load { service.getParticipationEvents(myId, page, size) }.content.map {
            mapper.mapParticipationEventDtoToEntity(it)
        }

    override suspend fun loadInvitedEvents(page: Int, size: Int): List<EventEntity> =
        load { service.getInvitedEvents(myId, page, size) }.content.map {
            mapper.mapInvitationEventDtoToEntity(it)
        }

    override suspend fun loadApplicationsToPrivateEvent(
        eventId: Long,
        page: Int,
        size: Int
    ): ApplicationsToPrivateEntity =
        mapper.mapApplicationsDtoToEntity(load { service.getApplicationsToPrivateEvent(eventId, page, size) })

    /**
     * Every failure counts as zero invitations, like the applications count.
     */
    override suspend fun invitedEventsCount(): Int {
        return try {
            val response = service.getInvitedEvents(myId, FIRST_PAGE, ONE_ELEMENT)
            mapper.mapInvitationEventDtoToTotalCount(if (response.isSuccessful) response.body() else null)
        } catch (ex: Exception) {
            ZERO_COUNT
        }
    }

    override suspend fun visitInvitationEvent(eventId: Long): Resource<Unit> =
        action { service.confirmVisitInvitationEvent(eventId, myId) }

    override suspend fun refuseFromInvitationEvent(eventId: Long): Resource<Unit> =
        action { service.declineVisitInvitationEvent(eventId, myId) }

    override suspend fun refuseFromParticipationEvent(eventId: Long): Resource<Unit> =
        action { service.declineVisitParticipantEvent(eventId, myId) }

    override suspend fun addToPrivateEventOneUser(eventId: Long, userId: Int): Resource<Unit> =
        action { service.addToPrivateEventOneUser(myId, eventId, userId) }

    /**
     * The organiser removes an already confirmed user through the participant decline route.
     */
    override suspend fun refuseUserFromPrivateEvent(eventId: Long, userId: Int): Resource<Unit> =
        action { service.declineVisitParticipantEvent(eventId, userId) }

    override suspend fun deleteMyEvent(eventId: Long): Resource<Unit> =
        action { service.deleteOwnEvent(myId, eventId) }

    /**
     * Paged loaders throw for the load-state adapters: IOException without a connection,
     * ServerException on 5xx and UnknownException for anything else.
     */
    private suspend fun <T> load(request: suspend () -> Response<T>): T {
        try {
            val response = request()
            if (response.isSuccessful) {
                return response.body() ?: throw Exception()
            } else {
                if (response.code().isServerError()) throw ServerException()
                else throw Exception()
            }
        } catch (ex: IOException) {
            throw IOException()
        } catch (ex: ServerException) {
            throw ServerException()
        } catch (ex: Exception) {
            throw UnknownException()
        }
    }

    private suspend fun action(request: suspend () -> Response<Unit>): Resource<Unit> {
        try {
            val response = request()
            if (response.isSuccessful) {
                return Resource.success(Unit)
            } else {
                if (response.code().isServerError()) throw ServerException()
                else throw Exception()
            }
        } catch (ex: IOException) {
            return Resource.internetError()
        } catch (ex: ServerException) {
            return Resource.serverError()
        } catch (ex: Exception) {
            return Resource.error(Throwable(ex.message))
        }
    }
}
