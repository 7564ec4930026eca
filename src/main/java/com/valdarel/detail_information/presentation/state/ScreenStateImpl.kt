/*
 * Holds the state of one event's detail screen and turns the results of repository calls into
 * state changes and status signals. Each handler checks a Result. On success it edits a copy of
 * the current event info in a state flow and emits SUCCESS on the error flow. On failure it passes
 * the exception to ifFailure, which maps it to an error kind. Every copy is made on a possibly
 * null value, so until updateInfo stores an EventInfoEntity the other handlers change nothing
 * except the signal they emit.
 */
package com.valdarel.detail_information.presentation.state

import com.valdarel.detail_information.domain.entity.EventInfoEntity
import com.valdarel.detail_information.domain.entity.EventMembersEntity
import com.valdarel.detail_information.domain.exception.BadRequestException
import com.valdarel.detail_information.domain.exception.ServerException
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.invalidateMyEventsWhenDeleteEvent
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ScreenStateImpl(token: ApplicationToken) : ScreenHandler {
    /**
     * Read once at construction and may be null, which the open-event handlers must allow for.
     */
    private val myId = token.userId

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and values
     * emitted while nobody collects are dropped.
     */
    private val _errorState = MutableSharedFlow<ErrorType>()
    override val errorState = _errorState.asSharedFlow()

    private val _loadingState = MutableStateFlow(false)
    /**
     * It is exposed as a SharedFlow but backed by a StateFlow, so setting the same value twice in
     * a row produces only one emission.
     */
    override val loadingState = _loadingState.asSharedFlow()

    private val _eventInfo = MutableStateFlow<EventInfoEntity?>(null)
    override val eventInfo = _eventInfo.asStateFlow()

    /**
     * Any successful result emits SUCCESS, but only an EventInfoEntity is stored. For example,
     * Result.success(Unit) signals success and leaves eventInfo as it was.
     */
    override suspend fun <T> updateInfo(result: Result<T>) {
        if (result.isSuccess) {
            // Only an event info payload replaces the current state
            val info = result.getOrNull()
            if (info is EventInfoEntity) {
                _eventInfo.update {
                    info
                }
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        // exceptionOrNull is non-null only for a failure, so only one of the two branches runs for
        // a given result.
        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override fun changeLoadingState(isLoading: Boolean) {
        _loadingState.update {
            isLoading
        }
    }

    override suspend fun changeFavoriteState(newState: Boolean, result: Result<Unit>) {
        if (result.isSuccess) {
            _eventInfo.update {
                it?.copy(favoriteEvent = newState)
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override suspend fun visitOpenEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            // The list is copied so the one held by the current state is never mutated in place.
            // For example, with two members the new list has three once myId is added, and a
            // missing list starts empty.
            val usersWhoParticipants = eventInfo.value?.usersWhoParticipantsOfEvent?.toMutableList() ?: mutableListOf()
            if (myId != null) {
                usersWhoParticipants.add(EventMembersEntity(myId, null))
            }
            _eventInfo.update {
                it?.copy(
                    usersWhoParticipantsOfEvent = usersWhoParticipants,
                    isParticipant = true
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override suspend fun refuseFromOpenEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            val usersWhoParticipants = eventInfo.value?.usersWhoParticipantsOfEvent?.toMutableList() ?: mutableListOf()

            // Every entry matching myId is removed, so duplicates added by earlier visits all go.
            usersWhoParticipants.removeIf {
                it.participantId == myId
            }

            _eventInfo.update {
                it?.copy(
                    usersWhoParticipantsOfEvent = usersWhoParticipants,
                    isParticipant = false
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override suspend fun requestVisitPrivateEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            _eventInfo.update {
                it?.copy(
                    isWantToGo = true
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override suspend fun refuseFromPrivateEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            _eventInfo.update {
                it?.copy(
                    isWantToGo = false
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override suspend fun deleteOwnEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            _eventInfo.update {
                it?.copy(
                    isDeleted = true
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
            // This runs after the SUCCESS emit returns, which is after any collectors have
            // received it.
            invalidateMyEventsWhenDeleteEvent()
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    override suspend fun visitInvitedEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            _eventInfo.update {
                it?.copy(
                    isParticipant = true,
                    isInvited = false
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    /**
     * This also sets isRefusedFromInvitation, which visitInvitedEvent leaves untouched.
     */
    override suspend fun refuseFromInvitedEvent(result: Result<Unit>) {
        if (result.isSuccess) {
            _eventInfo.update {
                it?.copy(
                    isInvited = false,
                    isRefusedFromInvitation = true
                )
            }
            _errorState.emit(
                ErrorType.SUCCESS
            )
        }

        result.exceptionOrNull()?.let {
            ifFailure(it)
        }
    }

    /**
     * IOException is also an Exception, so the specific cases must stay before the general
     * Exception case. A Throwable that is not an Exception, such as an Error, matches no branch
     * and emits nothing.
     */
    private suspend fun ifFailure(throwable: Throwable) {
        when (throwable) {
            is IOException -> {
                _errorState.emit(
                    ErrorType.INTERNET
                )
            }

            is ServerException -> {
                _errorState.emit(
                    ErrorType.SERVER
                )
            }

            is BadRequestException -> {
                _errorState.emit(
                    ErrorType.BAD_REQUEST
                )
            }

            is Exception -> {
                _errorState.emit(
                    ErrorType.UNKNOWN
                )
            }
        }
    }
}
