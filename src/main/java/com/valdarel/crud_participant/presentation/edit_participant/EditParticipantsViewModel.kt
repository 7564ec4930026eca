package com.valdarel.crud_participant.presentation.edit_participant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.crud_participant.domain.ActionEditHandler
import com.valdarel.crud_participant.domain.AddParticipantStateDelegate
import com.valdarel.crud_participant.domain.ErrorHandlerState
import com.valdarel.crud_participant.domain.InputTextEditHandler
import com.valdarel.crud_participant.domain.ScreenHandler
import com.valdarel.crud_participant.domain.StateProvider
import com.valdarel.crud_participant.domain.use_cases.DeleteParticipantsUseCase
import com.valdarel.crud_participant.domain.use_cases.EditParticipantsUseCase
import com.valdarel.crud_participant.presentation.AddParticipantsFragmentState
import com.valdarel.tribe.core.data.entities.Participant
import kotlinx.coroutines.launch

/**
 * This class represents the ViewModel used in EditParticipantsFragment. It handles the business logic of the screen.
 * @param addParticipantStateDelegate Holds the screen state and the entered participant data.
 * @param editParticipantsUseCase Takes an EditParticipantsUseCase to perform the edit participant operation.
 * @param deleteParticipantsUseCase Takes a DeleteParticipantsUseCase to perform the delete participant operation.
 * @param savedStateHandle Provides the event id and the participant to edit.
 * The screen, input, error and state handling is delegated to addParticipantStateDelegate.
 **/

class EditParticipantsViewModel(
    private val addParticipantStateDelegate: AddParticipantStateDelegate,
    private val editParticipantsUseCase: EditParticipantsUseCase,
    private val deleteParticipantsUseCase: DeleteParticipantsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ActionEditHandler,
    ScreenHandler by addParticipantStateDelegate,
    InputTextEditHandler by addParticipantStateDelegate,
    ErrorHandlerState by addParticipantStateDelegate,
    StateProvider<AddParticipantsFragmentState> by addParticipantStateDelegate {

    private val participant: Participant
    private val eventId: Long

    init {
        // Both keys must be in the saved state before construction. A missing one throws here, so
        // the screen cannot start without an event and a participant.
        eventId = savedStateHandle.get<Long>("event_id_key")
            ?: throw IllegalStateException("Unknown eventId in EditParticipantsViewModel")

        participant = savedStateHandle.get<Participant>("participant_key")
            ?: throw IllegalStateException("Unknown Participant class in EditParticipantsViewModel")
    }

    override fun deleteButtonClick() {
        // Runs in viewModelScope, so an unfinished request is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            changeLoading(true)
            val result = deleteParticipantsUseCase.invoke(participant.participantId, eventId)
            // The delete result is applied before loading is cleared, so the UI never shows an
            // idle screen with the old state.
            updateDeleteState(result)
            changeLoading(false)
        }
    }

    override fun editButtonClick() {
        viewModelScope.launch {
            changeLoading(true)
            // Sends the names, phone and username currently held by the delegate, not the saved
            // participant's old values. The saved participant supplies only the id.
            val result = editParticipantsUseCase.invoke(
                addParticipantStateDelegate.firstName,
                addParticipantStateDelegate.lastName,
                addParticipantStateDelegate.phone,
                addParticipantStateDelegate.telegramUsername,
                participant.participantId
            )
            updateEditState(result)
            changeLoading(false)
        }
    }
}
