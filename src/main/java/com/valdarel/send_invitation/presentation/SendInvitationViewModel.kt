/*
 * Turns screen actions into use case calls and state changes, with sendInvitationStateDelegate
 * holding the screen state. Ticket and participant requests first call changeLoading(true), then
 * run the use case in viewModelScope and pass its result on to a UI-state update. The other
 * actions forward to the delegate, mostly inside a coroutine.
 */
package com.valdarel.send_invitation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.send_invitation.domain.ActionHandlerState
import com.valdarel.send_invitation.domain.ActionTicket
import com.valdarel.send_invitation.domain.NavigationType
import com.valdarel.send_invitation.domain.ParticipantEntity
import com.valdarel.send_invitation.domain.SendInvitationStateDelegate
import com.valdarel.send_invitation.domain.StateProvider
import com.valdarel.send_invitation.domain.TicketEntity
import com.valdarel.send_invitation.domain.handler.HandlerState
import com.valdarel.send_invitation.domain.handler.SocialClickHandler
import com.valdarel.send_invitation.domain.handler.TicketHandler
import com.valdarel.send_invitation.domain.use_cases.CreateTicketUseCase
import com.valdarel.send_invitation.domain.use_cases.GetUpdateParticipantInfo
import com.valdarel.send_invitation.domain.use_cases.ObserveParticipant
import com.valdarel.send_invitation.domain.use_cases.UpdateTicketUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Interface members not overridden here (the StateProvider state, among others) are forwarded to
 * sendInvitationStateDelegate, so the state lives in the delegate.
 */
class SendInvitationViewModel(
    private val sendInvitationStateDelegate: SendInvitationStateDelegate,
    private val createTicketUseCase: CreateTicketUseCase,
    private val updateTicketUseCase: UpdateTicketUseCase,
    private val getUpdateParticipantInfo: GetUpdateParticipantInfo,
    observeParticipant: ObserveParticipant,
) : ViewModel(),
    ActionTicket,
    TicketHandler by sendInvitationStateDelegate,
    ActionHandlerState by sendInvitationStateDelegate,
    HandlerState by sendInvitationStateDelegate,
    SocialClickHandler,
    StateProvider<SendInvitationFragmentState> by sendInvitationStateDelegate {

    /**
     * Built once at construction from the injected ObserveParticipant; only the resulting flow is
     * kept.
     */
    val participantEntity: Flow<Result<ParticipantEntity>> = observeParticipant.flow()

    override fun updateTicket(ticketEntity: TicketEntity) {
        changeLoading(true)
        // The request starts in async, and a separate launch awaits it, so both are cancelled when
        // viewModelScope is cleared.
        val response = viewModelScope.async { updateTicketUseCase.invoke(ticketEntity) }
        viewModelScope.launch {
            updateUiStateAfterRequest(response.await())
        }
    }

    override fun createTicket(ticketEntity: TicketEntity) {
        changeLoading(true)
        // Same async-then-launch order as updateTicket, using the create use case.
        val response =  viewModelScope.async { createTicketUseCase.invoke(ticketEntity) }
        viewModelScope.launch {
            updateUiStateAfterRequest(response.await())
        }
    }

    override fun updateParticipantServer(participantId: Int, eventId: Long) {
        changeLoading(true)
        // Unlike the ticket methods, the use case is called directly inside one launch, and its
        // result goes to a participant-specific update.
        viewModelScope.launch {
            val response = getUpdateParticipantInfo.invoke(participantId, eventId)
            updateUiStateWhenAfterParticipantRequest(response)
        }
    }

    override fun sendQrCodeClickButton() {
        viewModelScope.launch {
            // Passes false here, while sendTicketWithUserConfirm passes true; what the flag
            // changes is decided inside the delegate's sendTicket.
            sendInvitationStateDelegate.sendTicket(false)
        }
    }

    override fun sendTicketWithUserConfirm() {
        viewModelScope.launch {
            sendInvitationStateDelegate.sendTicket(true)
        }
    }

    override fun navigation(navigationTo: NavigationType) {
        viewModelScope.launch {
            sendInvitationStateDelegate.navigation(navigationTo)
        }
    }

    override fun setEmptyActionState() {
        viewModelScope.launch {
            sendInvitationStateDelegate.setEmptyErrorTypeState()
        }
    }

    override fun chooseSocial() {
        // Called without a coroutine, so the delegate's chooseSocial cannot be a suspend function.
        sendInvitationStateDelegate.chooseSocial()
    }
}
