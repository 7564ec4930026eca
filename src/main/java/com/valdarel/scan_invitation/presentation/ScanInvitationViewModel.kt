/*
 * Drives the invitation scanning screen. On creation it starts scanning for the event, loads the
 * present-participant count and collects scan results from the repository. A success or an error
 * switches the state to ACTIVATED or ERROR and starts a 3-second timer that goes back to scanning.
 * Any other result goes back to scanning at once. continueScanning clears the shown result and
 * tells the repository to resume, and the UI can also call it to end the display early.
 */
package com.valdarel.scan_invitation.presentation

import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.scan_invitation.domain.InvitationRepository
import com.valdarel.scan_invitation.domain.model.ScanInvitationResult
import com.valdarel.scan_invitation.domain.use_cases.GetPresentParticipantsCountUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlin.time.Duration.Companion.seconds

class ScanInvitationViewModel(
    private val eventId: Long,
    private val invitationRepository: InvitationRepository,
    private val imageAnalyzer: ImageAnalysis.Analyzer,
    private val getParticipantsCountUseCase: GetPresentParticipantsCountUseCase,
) : ViewModel(), KoinComponent {

    private val _state = MutableStateFlow(ScanInvitationUiState())
    val state = _state.asStateFlow()

    val analyzer: ImageAnalysis.Analyzer
        get() = imageAnalyzer

    /**
     * Holds the pending timer that returns the screen to scanning, so continueScanning can cancel
     * it.
     */
    private var timerJob: Job? = null

    init {
        invitationRepository.initScanning(eventId)
        setParticipantCount()
        viewModelScope.launch {
            invitationRepository.invitationResponse
                .collect { response ->
                    when (response) {
                        is ScanInvitationResult.Success -> {
                            startTimerForDisplayingResult()
                            // The count from the response replaces the one loaded at start.
                            _state.value = _state.value.copy(
                                screenState = ScreenState.ACTIVATED,
                                participant = response.participant,
                                participantCount = response.participantCount,
                                error = null,
                                qrContent = response.qrContent
                            )
                        }

                        is ScanInvitationResult.Error -> {
                            startTimerForDisplayingResult()
                            // An error leaves participantCount as it was and keeps the QR content,
                            // so the UI can still show the scanned name.
                            _state.value = _state.value.copy(
                                screenState = ScreenState.ERROR,
                                error = response.type,
                                qrContent = response.qrContent,
                                participant = null
                            )
                        }

                        else -> {
                            continueScanning()
                        }
                    }
                }
        }
    }

    fun continueScanning() {
        // Cancelling here stops a pending timer from resetting the screen again after a manual
        // continue.
        timerJob?.cancel()
        _state.value = _state.value.copy(
            screenState = ScreenState.SCANNING,
            error = null,
            participant = null,
            qrContent = null
        )
        // The repository resumes only after the state has been cleared, so a new result is never
        // merged into the old one.
        invitationRepository.continueScanning()
    }

    private fun startTimerForDisplayingResult() {
        timerJob = viewModelScope.launch {
            delay(3.seconds)
            continueScanning()
        }
    }

    private fun setParticipantCount() {
        viewModelScope.launch {
            // The use case result is converted with toInt before it is stored in the Int field.
            val participantCount = getParticipantsCountUseCase(eventId).toInt()
            _state.value = _state.value.copy(participantCount = participantCount)
        }
    }
}
