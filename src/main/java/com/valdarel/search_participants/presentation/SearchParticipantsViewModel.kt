package com.valdarel.search_participants.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdarel.search_participants.domain.ParticipantsEntity
import com.valdarel.search_participants.domain.use_case.ResetErrorUseCase
import com.valdarel.search_participants.domain.use_case.SearchParticipants
import com.valdarel.tribe.core.data.TypeErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/** Debounce delay (ms) applied to user phone input before querying. */
private const val DELAY_TIME = 500L
/**
 * Initial phone value, so a search for the empty string runs once the first debounce elapses.
 */
private const val EMPTY_VALUE = ""

/** SavedStateHandle key for the event id. */
private const val EVENT_ID = "event_id"

/** Default value when event id not provided. */
private const val EVENT_ID_NOT_FOUND = -1L

/** ViewModel for the participant-search screen.  Debounces phone input,
 * passes it to {@link SearchParticipants} and exposes a stream of paged
 * results together with ui-state errors. */
class SearchParticipantsViewModel(
    private val searchParticipants: SearchParticipants,
    private val resetErrorUseCase: ResetErrorUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var isDecoratorAdded = false
    private val _phone = MutableStateFlow(EMPTY_VALUE)

    private val phone: StateFlow<String>
        get() = _phone

    /**
     * Null when the key is absent; searches then pass EVENT_ID_NOT_FOUND instead.
     */
    private val eventId: Long? = savedStateHandle[EVENT_ID]

    private val _state: MutableStateFlow<ParticipantState> = MutableStateFlow(ParticipantState.StateOk)
    val state: StateFlow<ParticipantState>
        get() = _state

    /** Stream of {@link ParticipantsEntity} pages, debounced by {@link DELAY_TIME} ms. */
    val participants = phone
        .debounce(DELAY_TIME)
        .flatMapLatest { searchInvitedUsers(it) }
        .cachedIn(viewModelScope)

    /**
     * Maps each error emission to a screen state; a null error resets the state to StateOk.
     */
    init {
        viewModelScope.launch {
            // collectLatest drops handling of an older error once a newer one arrives.
            searchParticipants.getError().collectLatest { error ->
                error?.let {
                    when (error.type) {
                        TypeErrors.NETWORK -> _state.value = ParticipantState.NetworkError

                        TypeErrors.API -> _state.value = ParticipantState.OnApiError(error.code)

                        TypeErrors.UNKNOWN -> _state.value =
                            ParticipantState.UnknownError(error.messages)
                    }
                } ?: run {
                    _state.value = ParticipantState.StateOk
                }
            }
        }
    }

    fun setPhone(phone: String) {
        _phone.value = phone
    }

    private fun searchInvitedUsers(phone: String): Flow<PagingData<ParticipantsEntity>> =
        searchParticipants.search(phone, eventId ?: EVENT_ID_NOT_FOUND)

    override fun onCleared() {
        super.onCleared()
        // Clears the error held by the use case so a new screen does not start in an error state.
        resetErrorUseCase()
    }
}
