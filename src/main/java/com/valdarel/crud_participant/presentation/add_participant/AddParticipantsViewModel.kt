/*
 * Holds the logic of the add-participant screen. Every interface except ActionAddHandler is
 * forwarded to a single delegate, which collects typed input and publishes screen and error state.
 * The class itself adds only the submit action, which reads the delegate's current fields, passes
 * them with the event id to the add use case, and hands the result back to the delegate.
 */
package com.valdarel.crud_participant.presentation.add_participant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.crud_participant.domain.ActionAddHandler
import com.valdarel.crud_participant.domain.AddParticipantStateDelegate
import com.valdarel.crud_participant.domain.ErrorHandlerState
import com.valdarel.crud_participant.domain.InputTextEditHandler
import com.valdarel.crud_participant.domain.ScreenHandler
import com.valdarel.crud_participant.domain.StateProvider
import com.valdarel.crud_participant.domain.use_cases.AddParticipantsUseCase
import com.valdarel.crud_participant.presentation.AddParticipantsFragmentState
import kotlinx.coroutines.launch

class AddParticipantsViewModel(
    private val addParticipantStateDelegate: AddParticipantStateDelegate,
    private val addParticipantsUseCase: AddParticipantsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ActionAddHandler,
    ScreenHandler by addParticipantStateDelegate,
    InputTextEditHandler by addParticipantStateDelegate,
    ErrorHandlerState by addParticipantStateDelegate,
    StateProvider<AddParticipantsFragmentState> by addParticipantStateDelegate {
    /**
     * Read once at construction from the key the fragment places in its arguments; a missing id
     * throws, so the screen cannot exist without an event.
     */
    private val eventId =
        savedStateHandle.get<Long>("event_id_key")
            ?: throw Exception("Unknown eventId in AddParticipantsViewModel")

    override fun submitButtonClick() {
        viewModelScope.launch {
            addParticipantStateDelegate.changeLoading(true)
            val firstName = addParticipantStateDelegate.firstName
            val lastName = addParticipantStateDelegate.lastName
            val phone = addParticipantStateDelegate.phone
            val nickName = addParticipantStateDelegate.telegramUsername
            val result = addParticipantsUseCase.invoke(
                firstName = firstName,
                lastName = lastName,
                phoneParticipant = phone,
                telegramUsername = nickName,
                eventId = eventId
            )
            // Loading is switched off only after updateState, so the progress bar covers both the
            // request and the application of its result.
            addParticipantStateDelegate.updateState(result)
            addParticipantStateDelegate.changeLoading(false)
        }
    }
}
