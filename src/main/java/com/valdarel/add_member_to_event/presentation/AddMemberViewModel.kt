/*
 * Backs a screen for inviting members to an event. It reads the event id from saved state and
 * stores it through a use case. It also turns a stream of repository errors into one State flow
 * that the UI observes. The invited guests and the search query come from use cases as flows, and
 * setChanges and setRequestValue send edits back through them. inviteGuests sends the ids of the
 * current invited list together with the stored event id.
 */
package com.valdarel.add_member_to_event.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.add_member_to_event.data.dto.UsersToInvite
import com.valdarel.add_member_to_event.domain.GetAlreadyInvitedGuestsList
import com.valdarel.add_member_to_event.domain.GetErrorUseCase
import com.valdarel.add_member_to_event.domain.GetEventIdUseCase
import com.valdarel.add_member_to_event.domain.GetSearchNameValueUseCase
import com.valdarel.add_member_to_event.domain.InviteGuestsUseCase
import com.valdarel.add_member_to_event.domain.MakeUserInvitedUseCase
import com.valdarel.add_member_to_event.domain.SetEventIdUseCase
import com.valdarel.add_member_to_event.domain.SetSearchNameValueUseCase
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val EVENT_ID: String = "event_id"
/**
 * Marks that saved state held no event id; resetEventId writes the same value back.
 */
private const val EVENT_ID_NOT_FOUND: Long = -1L

internal class AddMemberViewModel(
    private val inviteGuestsUseCase: InviteGuestsUseCase,
    private val getErrorUseCase: GetErrorUseCase,
    private val getAlreadyInvitedGuestsList: GetAlreadyInvitedGuestsList,
    private val getInvitedListForMainFragment: MakeUserInvitedUseCase,
    private val setSearchNameValueUseCase: SetSearchNameValueUseCase,
    private val getSearchNameValueUseCase: GetSearchNameValueUseCase,
    private val setEventIdUseCase: SetEventIdUseCase,
    private val getEventIdUseCase: GetEventIdUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Becomes true as soon as an invite starts, whether or not it succeeds, and nothing in this
     * class sets it back to false.
     */
    var isGuestInvited = false

    /**
     * Starts as Loaded, so the screen shows content before any error or request arrives.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Loaded)
    val state: StateFlow<State>
        get() = _state.asStateFlow()

    val invitedGuests: StateFlow<List<Member>> = getAlreadyInvitedGuestsList()
    val queryState: StateFlow<String>
        get() = getSearchNameValueUseCase()

    init {
        val eventId = savedStateHandle.get<Long>(EVENT_ID) ?: EVENT_ID_NOT_FOUND

        setEventIdUseCase(eventId)

        viewModelScope.launch {
            getErrorUseCase.getError().collect { errors ->
                errors?.let {
                    when (it.type) {
                        TypeErrors.NETWORK -> _state.update { State.NetworkError }
                        TypeErrors.API -> _state.update { State.OnApiError(errors.code) }
                        else -> _state.update { State.UnknownError(errors.messages) }
                    }
                } ?: _state.update { State.Loaded }
            }
        }
    }

    fun inviteGuests(): Job = viewModelScope.launch {
        isGuestInvited = true
        _state.update { State.Loading }

        // Takes the list as it is now, so later setChanges calls do not alter this request.
        val invitedListId = invitedGuests.value.map { it.id }

        val isSuccessfully = inviteGuestsUseCase.inviteGuests(
            UsersToInvite(invitedListId), getEventIdUseCase().value
        )

        // Only success sets Invited; apart from this, the state changes only through the error
        // collector started in init.
        if (isSuccessfully) {
            _state.update { State.Invited }
        }
    }

    fun resetRepositoryData() {
        getErrorUseCase.resetRepositoryData()
    }

    fun resetEventId() {
        setEventIdUseCase(EVENT_ID_NOT_FOUND)
    }

    fun setChanges(user: Member) {
        getInvitedListForMainFragment(user)
    }

    fun setRequestValue(request: String) {
        setSearchNameValueUseCase(request)
    }
}
