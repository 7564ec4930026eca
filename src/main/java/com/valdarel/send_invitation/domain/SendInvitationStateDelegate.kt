/*
 * Holds the send-invitation screen's state in a StateFlow and sends one-off TicketActionState
 * events through a SharedFlow, acting as the handler for ticket, social, loading and navigation
 * calls. Request results arrive as Result values. Each result handler first clears loading.
 * Success writes the new TicketUiState, and failures are mapped to an ErrorType and emitted as
 * Error. sendTicket reads the current ticket, may emit a dialog request and stop, and otherwise
 * emits Create or Update depending on whether the ticket already has an id.
 */
package com.valdarel.send_invitation.domain

import com.valdarel.send_invitation.domain.handler.HandlerState
import com.valdarel.send_invitation.domain.handler.SocialClickHandler
import com.valdarel.send_invitation.domain.handler.TicketHandler
import com.valdarel.send_invitation.presentation.SendInvitationFragmentState
import com.valdarel.send_invitation.presentation.TicketUiState
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

class SendInvitationStateDelegate(
    private val mapperParticipantInfoToTicketEntity: MapperParticipantInfoToTicketEntity
) : TicketHandler, SocialClickHandler, HandlerState, NavigationHandler, ActionHandlerState, StateProvider<SendInvitationFragmentState> {

    /**
     * Built with no replay or extra buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until every current collector takes it.
     */
    private val _actionState = MutableSharedFlow<TicketActionState>()
    override val actionState = _actionState.asSharedFlow()

    private val _state = MutableStateFlow(SendInvitationFragmentState())
    /**
     * The same flow object is returned, typed read-only, so only this class can write it.
     */
    override val state: StateFlow<SendInvitationFragmentState> = _state

    override fun chooseSocial() {
        // update applies the copy atomically and retries if another update changed the value in
        // between.
        _state.update {
            it.copy(ticketUiState = it.ticketUiState.chooseSocial())
        }
    }

    override suspend fun updateUiStateAfterRequest(result: Result<String?>) {
        // A failed result gives null here, but this ticket state is only written on success.
        val ticketUiState = _state.value.ticketUiState.updateUrlTicket(result.getOrNull())
        updateResultRequest(
            ticketUiState,
            TicketActionState.TicketCreatedSuccess(ticketUiSate = ticketUiState),
            result
        )
    }

    private suspend fun <T> updateResultRequest(
        ticketUiState: TicketUiState,
        ticketActionState: TicketActionState,
        resultRequest: Result<T>
    ) {
        // Loading is cleared before either branch, so the spinner stops whether the request
        // succeeded or failed.
        changeLoading(false)
        resultRequest.onSuccess {
            _state.update {
                it.copy(
                    ticketUiState = ticketUiState
                )
            }
            // The event goes out after the state write, so a collector that reads state on
            // receiving it sees the new ticket.
            ticketUpdateActionState(ticketActionState)
        }
        resultRequest.onFailure {
            // Any throwable not listed, such as an IllegalStateException, becomes UNKNOWN.
            val errorType = when (it) {
                is IOException -> ErrorType.INTERNET
                is ServerResponseError.ServerException -> ErrorType.SERVER
                is ServerResponseError.BadRequestException -> ErrorType.BAD_REQUEST
                is ServerResponseError.EventIsAlreadyStarted -> ErrorType.EVENT_ALREADY_STARTED
                else -> ErrorType.UNKNOWN
            }
            ticketUpdateActionState(TicketActionState.Error(error = errorType))
        }
    }

    override suspend fun setEmptyErrorTypeState() {
        ticketUpdateActionState(TicketActionState.Empty)
    }

    override suspend fun updateUiStateWhenAfterParticipantRequest(
        resultRequestParticipant: Result<Unit>
    ) {
        // On success nothing is emitted and the ticket state is left as it was; only loading
        // changes.
        changeLoading(false)
        resultRequestParticipant.onFailure {
            // This mapping has no EventIsAlreadyStarted branch, so that error becomes UNKNOWN
            // here.
            val errorType = when (it) {
                is IOException -> ErrorType.INTERNET
                is ServerResponseError.ServerException -> ErrorType.SERVER
                is ServerResponseError.BadRequestException -> ErrorType.BAD_REQUEST
                else -> ErrorType.UNKNOWN
            }
            ticketUpdateActionState(TicketActionState.Error(error = errorType))
        }
    }

    override fun changeLoading(isLoading: Boolean) {
        _state.update { it.copy(isLoading = isLoading) }
    }

    override fun loadParticipantByTicketFromServer(
        idEvent: Long?,
        resultRequestParticipant: Result<ParticipantEntity?>
    ) {
        // A failed or null result leaves state untouched, including isLoading. A null idEvent is
        // passed as 0.
        resultRequestParticipant.getOrNull()?.let { participant ->
            _state.update {
                it.copy(
                    ticketUiState = TicketUiState.Success(
                        ticket = participant.map(mapperParticipantInfoToTicketEntity, idEvent ?: 0L)
                    ),
                    isLoading = false
                )
            }
        }
    }

    override suspend fun sendTicket(withUserConfirm: Boolean) {
        // Precondition: ticketUiState must be Success, or the cast throws ClassCastException.
        val ticketEntity = (_state.value.ticketUiState as TicketUiState.Success).getTicketEntity()
        // Passing true skips both dialog checks, so the caller can send again once the user has
        // confirmed.
        if (!withUserConfirm) {
            // Example: Telegram is checked and the username is "  ". Only the TELEGRAM_USER_NAME
            // dialog is emitted, and no Create or Update follows.
            if (ticketEntity.telegramUsername.isBlank() and ticketEntity.checkedTelegram) {
                ticketUpdateActionState(
                    TicketActionState.DialogShow(dialogType = DialogType.TELEGRAM_USER_NAME)
                )
                return
            } else if (((ticketEntity.sendTelegram and ticketEntity.checkedTelegram) or (ticketEntity.sendWhatsApp and ticketEntity.checkedWhatsApp))) {
                ticketUpdateActionState(
                    TicketActionState.DialogShow(dialogType = DialogType.RESEND)
                )
                return
            }
        }

        // A ticketId of 0 is treated as not yet created, so Create is emitted. Any other id gives
        // Update.
        if (ticketEntity.ticketId == 0) {
            ticketUpdateActionState(
                TicketActionState.Create(ticketEntity = ticketEntity)
            )
        } else {
            ticketUpdateActionState(
                TicketActionState.Update(ticketEntity = ticketEntity)
            )
        }
    }

    override suspend fun ticketUpdateActionState(state: TicketActionState) =
        _actionState.emit(state)

    /**
     * Navigation goes through the same action flow as errors and dialogs, so it is dropped if
     * nothing is collecting.
     */
    override suspend fun navigation(navigationTo: NavigationType) {
        _actionState.emit(
            TicketActionState.Navigation(navigationTo)
        )
    }
}
