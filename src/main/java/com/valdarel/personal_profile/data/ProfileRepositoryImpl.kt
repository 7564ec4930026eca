/*
 * Implements the profile repository on top of a remote service, using the mapper to turn response
 * bodies into domain entities. The signed-in user's profile lives in one state flow.
 * loadMyProfileInfo fills it, subscribe and unsubscribe adjust its following count after a
 * successful call, and observers read it through getMyUserInfo. Methods that return Resource turn
 * failures into internet, server or generic error values. The list loaders instead rethrow
 * failures as IOException, ServerException or UnknownException, so their callers must catch them.
 */
package com.valdarel.personal_profile.data

import com.valdarel.personal_profile.data.dto.CreateChatBody
import com.valdarel.personal_profile.data.dto.SubscribeBodyDto
import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.Resource
import com.valdarel.personal_profile.domain.entity.SubscribersEntity
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserEntity
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import com.valdarel.personal_profile.utils.ServerException
import com.valdarel.personal_profile.utils.UnknownException
import com.valdarel.personal_profile.utils.isServerError
import com.valdarel.personal_profile.utils.updateUserInfoAfterChanges
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileRepositoryImpl(
    private val personalProfileService: PersonalProfileService,
    private val token: ApplicationToken,
    private val mapper: Mapper
) : ProfileRepository {

    /**
     * Starts as null and stays null until loadMyProfileInfo succeeds, so follow-count updates made
     * before that are skipped.
     */
    private val userInfoEntity = MutableStateFlow<UserInfoEntity?>(null)
    /**
     * Re-read from the token on every access, so requests follow the current sign-in; with no user
     * id, requests carry -100.
     */
    private val myId get() = token.userId ?: EMPTY_ID

    companion object {
        private const val EMPTY_ID = -100
        private const val ONE_MEMBER = 1
        private const val ZERO_COUNT = 0
    }

    init {
        // Reload the own profile whenever it has been changed elsewhere
        updateUserInfoAfterChanges = {
            MainScope().launch {
                // Each change starts a new MainScope, so the reload is not tied to any caller's
                // lifecycle. The returned Resource is discarded, and a failed reload leaves the
                // last published profile in place.
                loadMyProfileInfo()
            }
        }
    }

    /**
     * Returns the profile instead of publishing it, so the signed-in user's state flow is
     * untouched. A missing body or a null mapper result counts as a generic error. Network
     * IOExceptions become internetError.
     */
    override suspend fun loadAnotherUserInfo(anotherUserId: Int): Resource<UserInfoEntity> {
        try {
            val response = personalProfileService.loadUserInformation(anotherUserId)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                val userInfoEntity = mapper.mapUserInfoDtoToUserInfoEntity(body) ?: throw Exception()
                return Resource.success(userInfoEntity)
            } else {
                // Only status codes that isServerError accepts become serverError; any other
                // non-success code ends as a generic error whose message is null.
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

    /**
     * Follows the same request and error path as loadAnotherUserInfo but uses myId and publishes
     * the result to the state flow; on any failure the flow keeps its previous value.
     */
    override suspend fun loadMyProfileInfo(): Resource<Unit> {
        try {
            val response = personalProfileService.loadUserInformation(myId)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                // The elvis throws before the assignment, so a null mapping never overwrites a
                // loaded profile with null.
                userInfoEntity.value = mapper.mapUserInfoDtoToUserInfoEntity(body) ?: throw Exception()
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

    override fun getMyUserInfo(): StateFlow<UserInfoEntity?> = userInfoEntity.asStateFlow()

    override suspend fun subscribeToUser(anotherUserId: Int): Resource<Unit> {

        val subscribeBody = SubscribeBodyDto(
            myId = myId,
            anotherUserId = anotherUserId
        )

        try {
            val response = personalProfileService.subscribeToUser(subscribeBody = subscribeBody)
            if (response.isSuccessful) {
                // Adjusts the count locally instead of reloading; for example, following 10
                // becomes 11. The server's response body is not read.
                userInfoEntity.value?.let {
                    userInfoEntity.value = userInfoEntity.value?.copy(following = it.following + ONE_MEMBER)
                }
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

    override suspend fun unsubscribeFromUser(anotherUserId: Int?): Resource<Unit> {

        // A null id fails at once with a message-less error, and no request is sent.
        if (anotherUserId == null) {
            return Resource.error(Throwable())
        }

        val subscribeBody = SubscribeBodyDto(
            myId = myId,
            anotherUserId = anotherUserId
        )

        try {
            val response = personalProfileService.unsubscribeFromUser(subscribeBody = subscribeBody)
            if (response.isSuccessful) {
                userInfoEntity.value?.let {
                    // Mirrors the subscribe update in the other direction; for example, following
                    // 11 becomes 10.
                    userInfoEntity.value = userInfoEntity.value?.copy(following = it.following - ONE_MEMBER)
                }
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

    override suspend fun loadAllSubscribers(
        userId: Int?,
        page: Int,
        size: Int,
        searchText: String?
    ): SubscribersEntity {
        // Unlike the Resource methods, failures propagate as exceptions. Each catch throws a fresh
        // instance, so the original cause and message are dropped.
        return try {
            // A null userId means the signed-in user's own list, which is also what turns
            // ownAccount on.
            val id = userId ?: myId
            val response = personalProfileService.loadAllSubscribers(id, page, size, searchText)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                mapper.mapSubscribersDtoToSubscribersEntity(
                    dto = body,
                    ownAccount = userId == null
                )
            } else {
                if (response.code().isServerError()) throw ServerException()
                else throw Exception()
            }
        } catch (ex: IOException) {
            throw IOException()
        } catch (ex: ServerException) {
            throw ServerException()
        } catch (ex: Exception) {
            // Catches everything not caught above, including a missing body and non-server error
            // codes, and reports it as UnknownException.
            throw UnknownException()
        }
    }

    override suspend fun loadAllFollowings(
        userId: Int?,
        page: Int,
        size: Int,
        searchText: String?
    ): SubscribersEntity {
        return try {
            // Same null rule as loadAllSubscribers: null means the signed-in user's followings and
            // sets ownAccount to true.
            val id = userId ?: myId
            val response = personalProfileService.loadAllFollowings(id, page, size, searchText)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                mapper.mapFollowingDtoToFollowingEntity(
                    dto = body,
                    ownAccount = userId == null
                )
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

    /**
     * Always queries on behalf of myId; the service receives the search text before page and size,
     * unlike the list loaders above.
     */
    override suspend fun loadUnSubscriberUsers(
        page: Int,
        size: Int,
        text: String
    ): UnSubscriberUserEntity {
        return try {
            val response = personalProfileService.loadUnSubscriberUsers(
                myId, text, page, size
            )
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                mapper.mapUnSubscribersUserDtoToEntity(body)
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

    /**
     * Returns the number of applicants to the signed-in user's private events as organizer.
     */
    override suspend fun countOfApplicationsToPrivateEvent(): Int {

        return try {
            val response = personalProfileService.countOfApplications(organizerId = myId)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                body.countOfApplicants
            } else {
                throw Exception()
            }
        } catch (ex: Exception) {
            // Every failure, whether network, any non-success status or a missing body, yields 0,
            // so callers cannot tell "no applications" from a failed request.
            ZERO_COUNT
        }

    }

    /**
     * Asks the service to create a chat with the given user and returns the new chat_id, with the
     * same error mapping as the other Resource methods.
     */
    override suspend fun createNewChat(userId: Int): Resource<Long> {

        val createChatBody = CreateChatBody(userId)

        try {
            val response = personalProfileService.createChat(createChatBody = createChatBody)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception()
                return Resource.success(body.chat_id)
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
