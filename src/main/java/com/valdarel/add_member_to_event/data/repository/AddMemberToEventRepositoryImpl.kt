/*
 * Backs the screens for adding members to an event. Five Pager flows page through all users,
 * friends, name searches and candidates for an existing event, and each builds a UsersPagingSource
 * whose loader calls a private fetch helper on the io dispatcher. Every helper clears the shared
 * error state, calls the service and maps DTOs to Member through one of the two mappers. On any
 * failure a helper records an ApplicationError and then throws, so the paging source reports the
 * load as failed. inviteUsers takes the same error path but returns false instead of throwing, and
 * the toggled invited guests, the search name and the event id are kept as StateFlows.
 */
package com.valdarel.add_member_to_event.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valdarel.add_member_to_event.data.dto.UsersToInvite
import com.valdarel.add_member_to_event.data.retorofit.AddMemberToEventService
import com.valdarel.add_member_to_event.domain.AddMemberToEventRepository
import com.valdarel.tribe.core.cachedValue
import com.valdarel.tribe.core.data.ApplicationError
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.entities.Member
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

private const val NO_EVENT_ID = -1L
private const val PAGE_SIZE = 30
private const val START_REQUEST = ""

internal class AddMemberToEventRepositoryImpl(
    private val mapperToDomain: MapperToDomain,
    private val mapperFromInvitedUsers: MapperToDomainWhenInviteGuests,
    private val service: AddMemberToEventService,
    private val dispatchers: ApplicationDispatchers,
    private val applicationToken: ApplicationToken
) : AddMemberToEventRepository {

    /**
     * Most recent failure from any fetch or invite; every call resets it to null before its
     * request, so a successful retry clears the error shown to observers.
     */
    private val _errors = MutableStateFlow<ApplicationError?>(null)
    /**
     * Members toggled as invited, matched by Member.id in makeUserInvited and always written
     * together with cachedValue.
     */
    private val invitedGuests = MutableStateFlow<List<Member>>(listOf())
    private val nameRequest = MutableStateFlow("")
    /**
     * Holds -1 until setEventId is called; resetRepositoryData does not change it.
     */
    private val eventIdFlow = MutableStateFlow(-1L)

    override fun getAllUsers(): Flow<PagingData<Member>> {
        // The factory builds a fresh UsersPagingSource whenever the pager needs one, such as after
        // a refresh. pageSize and initialLoadSize are both 30, so every load passes a size of 30
        // with page keys 0, 1, 2 and so on.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory =
                {
                    UsersPagingSource { page, size ->
                        getAllUsersList(
                            page = page,
                            size = size
                        )
                    }
                }
        ).flow
    }

    override fun getAllFriends(): Flow<PagingData<Member>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory =
                {
                    UsersPagingSource { page, size ->
                        getFriendsList(
                            page = page,
                            size = size
                        )
                    }
                }
        ).flow
    }

    override fun searchFriends(name: String): Flow<PagingData<Member>> {
        // name is captured when this flow is created, so new search text needs a new call and a
        // new flow.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory =
                {
                    UsersPagingSource { page, size ->
                        searchFriendsByName(
                            name = name,
                            page = page,
                            size = size
                        )
                    }
                }
        ).flow
    }

    override fun searchUsers(name: String): Flow<PagingData<Member>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory =
                {
                    UsersPagingSource { page, size ->
                        searchUsersByName(
                            userName = name,
                            page = page,
                            size = size
                        )
                    }
                }
        ).flow
    }

    override fun getFriendsWhenInviteToExistingEvent(
        eventId: Long,
        search: String,
        isFriend: Boolean
    ): Flow<PagingData<Member>> {
        // Search text, event id and isFriend all go unchanged to getUsersToInvite. It is the
        // isFriend argument that shapes the request, not the choice between this method and
        // getUsersWhenInviteToExistingEvent, which build the same pager.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory =
                {
                    UsersPagingSource { page, size ->
                        getUsersToInvite(
                            name = search,
                            eventId = eventId,
                            isFriend = isFriend,
                            page = page,
                            size = size
                        )
                    }
                }
        ).flow
    }

    override fun getUsersWhenInviteToExistingEvent(
        eventId: Long,
        search: String,
        isFriend: Boolean
    ): Flow<PagingData<Member>> {
        // Same pager as getFriendsWhenInviteToExistingEvent; only the caller's arguments differ.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory =
                {
                    UsersPagingSource { page, size ->
                        getUsersToInvite(
                            name = search,
                            eventId = eventId,
                            isFriend = isFriend,
                            page = page,
                            size = size
                        )
                    }
                }
        ).flow
    }

    private suspend fun searchUsersByName(
        userName: String,
        page: Int,
        size: Int,
    ): List<Member> = withContext(dispatchers.io) {
        // content stays empty unless onSuccess runs, and it is read only after the whole callback
        // chain has returned.
        var content = emptyList<Member>()
        _errors.value = null
        service.getUsers(userName, page, size)
            .onSuccess {
                // The current user is left out of the results
                content = this.content.filter { it.userId.toInt() != applicationToken.userId }.map { it.map(mapperToDomain) }
            }.onApiError { message, code ->
                _errors.value = getApplicationError(
                    message.errorMessage,
                    TypeErrors.API, message.time, code
                )
                // Failures are thrown so the paging source reports the load as failed
                throw IllegalAccessException("$message, $code")
            }.onNetworkError {
                // Network failures carry no server time, so the timestamp is the device's local
                // date-time in its default time zone, and the code stays at its default of 0.
                _errors.value = getApplicationError(
                    listOf("Internet Error"),
                    TypeErrors.NETWORK, Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }.onUnknownError {
                // Unknown failures keep the throwable's cause, message and localized message as
                // the error's lines.
                _errors.value = getApplicationError(
                    listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }

        return@withContext content
    }

    /**
     * Follows the same steps as searchUsersByName, but the friends list is mapped without removing
     * the current user.
     */
    private suspend fun getFriendsList(page: Int, size: Int): List<Member> =
        withContext(dispatchers.io) {
            var content = emptyList<Member>()
            _errors.value = null

            service.getFriends(
                page, size
            ).onSuccess {
                content = this.content.map { it.map(mapperToDomain) }
            }.onApiError { message, code ->
                _errors.value = getApplicationError(
                    message.errorMessage,
                    TypeErrors.API, message.time, code
                )
                throw IllegalAccessException("$message, $code")
            }.onNetworkError {
                _errors.value = getApplicationError(
                    listOf("Internet Error"),
                    TypeErrors.NETWORK, Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }.onUnknownError {
                _errors.value = getApplicationError(
                    listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }

            return@withContext content
        }

    private suspend fun searchFriendsByName(
        name: String,
        page: Int,
        size: Int,
    ): List<Member> = withContext(dispatchers.io) {
        var content = emptyList<Member>()
        _errors.value = null
        // As in getFriendsList, results are not filtered by the current user's id.
        service.searchFriendsByName(name, page, size)
            .onSuccess {
                content = this.content.map { it.map(mapperToDomain) }
            }.onApiError { message, code ->
                _errors.value = getApplicationError(
                    message.errorMessage,
                    TypeErrors.API, message.time, code
                )
                throw IllegalAccessException("$message, $code")
            }.onNetworkError {
                _errors.value = getApplicationError(
                    listOf("Internet Error"),
                    TypeErrors.NETWORK, Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }.onUnknownError {
                _errors.value = getApplicationError(
                    listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }

        return@withContext content
    }

    /**
     * Paging does not call this, so failures are only recorded in _errors and reported as false
     * rather than thrown.
     */
    override suspend fun inviteUsers(users: UsersToInvite, eventId: Long): Boolean =
        withContext(dispatchers.io) {
            _errors.value = null
            val response = service.inviteUsers(users, eventId)
            // A success returns before any error callback runs, so _errors stays null after the
            // reset above.
            if (response.isSuccess()) return@withContext true
            response
                .onApiError { message, code ->
                    _errors.value = getApplicationError(
                        message.errorMessage,
                        TypeErrors.API, message.time, code
                    )
                }.onNetworkError {
                    _errors.value = getApplicationError(
                        listOf("Internet Error"),
                        TypeErrors.NETWORK, Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        ).toString()
                    )
                }.onUnknownError {
                    _errors.value = getApplicationError(
                        listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                        TypeErrors.UNKNOWN,
                        Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        ).toString()
                    )
                }
            false
        }

    /**
     * Feeds getAllUsers. The current user is dropped from each page after the service returns it,
     * so a page can hold fewer items than size.
     */
    private suspend fun getAllUsersList(page: Int, size: Int): List<Member> =
        withContext(dispatchers.io) {

            var content = emptyList<Member>()
            _errors.value = null
            service.getAllUsers(
                page, size
            ).onSuccess {
                content =
                    this.content.filter { it.userId.toInt() != applicationToken.userId }
                        .map { it.map(mapperToDomain) }
            }.onApiError { message, code ->
                _errors.value = getApplicationError(
                    message.errorMessage,
                    TypeErrors.API, message.time, code
                )
                throw IllegalAccessException("$message, $code")
            }.onNetworkError {
                _errors.value = getApplicationError(
                    listOf("Internet Error"),
                    TypeErrors.NETWORK, Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }.onUnknownError {
                _errors.value = getApplicationError(
                    listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }

            return@withContext content
        }

    /**
     * Uses MapperToDomainWhenInviteGuests so each Member carries the server's isInvited and
     * isParticipant flags for the event. The current user is filtered out as in searchUsersByName.
     */
    private suspend fun getUsersToInvite(
        name: String,
        eventId: Long,
        isFriend: Boolean,
        page: Int,
        size: Int
    ): List<Member> = withContext(dispatchers.io) {

        var content = emptyList<Member>()
        _errors.value = null
        service.getUsersToInvite(eventId, page, size, name, isFriend)
            .onSuccess {
                content =
                    this.content.filter { it.userId.toInt() != applicationToken.userId }
                        .map { it.map(mapperFromInvitedUsers) }
            }.onApiError { message, code ->
                _errors.value = getApplicationError(
                    message.errorMessage,
                    TypeErrors.API, message.time, code
                )
                throw IllegalAccessException("$message, $code")
            }.onNetworkError {
                _errors.value = getApplicationError(
                    listOf("Internet Error"),
                    TypeErrors.NETWORK, Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }.onUnknownError {
                _errors.value = getApplicationError(
                    listOf(it.cause.toString(), it.message.toString(), it.localizedMessage),
                    TypeErrors.UNKNOWN,
                    Clock.System.now().toLocalDateTime(
                        TimeZone.currentSystemDefault()
                    ).toString()
                )
                throw IllegalAccessException("$it")
            }

        return@withContext content
    }

    /**
     * Clears the invited list, the error and the search name. eventIdFlow and cachedValue are left
     * as they are, and the next getAlreadyInvitedGuestsList call copies cachedValue back into
     * invitedGuests.
     */
    override fun resetRepositoryData() {
        invitedGuests.value = emptyList()
        _errors.value = null
        nameRequest.value = ""
    }

    // Toggles the member: removes it if already invited, otherwise adds it as invited
    override fun makeUserInvited(member: Member) {
        // Works on a copy so the StateFlow gets a new list; mutating the current list in place and
        // reassigning it would compare equal and emit nothing. Example: starting from ids [3, 7],
        // toggling 7 leaves [3], and toggling 9 gives [3, 9] with 9 marked isInvited.
        val listToUpdate = invitedGuests.value.toMutableList()
        if (listToUpdate.any { it.id == member.id }) {
            listToUpdate.removeIf { it.id == member.id }
        } else {
            listToUpdate.add(member.copy(isInvited = true))
        }
        // getAlreadyInvitedGuestsList reads cachedValue back into invitedGuests, so both must be
        // given the same list here.
        cachedValue = listToUpdate
        invitedGuests.value = listToUpdate
    }

    override fun getAlreadyInvitedGuestsList(): StateFlow<List<Member>> {
        // Overwrites invitedGuests with cachedValue before exposing it, so the returned flow
        // starts from the list last stored there.
        invitedGuests.value = cachedValue
        return invitedGuests.asStateFlow()
    }

    override fun setNameToSearch(name: String) {
        nameRequest.value = name
    }

    override fun getNameToSearch(): StateFlow<String> {
        return nameRequest.asStateFlow()
    }

    override fun setEventId(eventId: Long) {
        eventIdFlow.value = eventId
    }

    override fun getEventId(): StateFlow<Long> {
        return eventIdFlow.asStateFlow()
    }

    override fun getErrors(): Flow<ApplicationError?> {
        // Exposed read-only as a StateFlow, so a new collector first gets the current error or
        // null, and equal consecutive values are not emitted again.
        return _errors.asStateFlow()
    }

    /**
     * API errors pass the server's status code; every other caller leaves code at its default of
     * 0.
     */
    private fun getApplicationError(
        messages: List<String>,
        type: TypeErrors,
        time: String,
        code: Int = 0
    ): ApplicationError = ApplicationError(messages, type, time, code)
}
