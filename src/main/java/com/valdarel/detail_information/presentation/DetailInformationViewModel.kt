package com.valdarel.detail_information.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.detail_information.domain.entity.EventInfoEntity
import com.valdarel.detail_information.domain.use_cases.AddToFavoriteUseCase
import com.valdarel.detail_information.domain.use_cases.CompareStartEventTimeToCurrentTimeUseCase
import com.valdarel.detail_information.domain.use_cases.DeleteMyEventUseCase
import com.valdarel.detail_information.domain.use_cases.LoadEventInformationUseCase
import com.valdarel.detail_information.domain.use_cases.RefuseFromInvitedEventUseCase
import com.valdarel.detail_information.domain.use_cases.RefuseFromParticipantUseCase
import com.valdarel.detail_information.domain.use_cases.RefuseFromPrivateEventUseCase
import com.valdarel.detail_information.domain.use_cases.RemoveFromFavoriteUseCase
import com.valdarel.detail_information.domain.use_cases.RequestVisitPrivateEventUseCase
import com.valdarel.detail_information.domain.use_cases.VisitInvitationEventUseCase
import com.valdarel.detail_information.domain.use_cases.VisitOpenEventUseCase
import com.valdarel.detail_information.presentation.state.ErrorType
import com.valdarel.detail_information.presentation.state.ScreenHandler
import com.valdarel.tribe.core.analytics.AnalyticsReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DetailInformationViewModel(
    private val loadEventInformationUseCase: LoadEventInformationUseCase,
    private val refuseFromInvitedEventUseCase: RefuseFromInvitedEventUseCase,
    private val refuseFromParticipantUseCase: RefuseFromParticipantUseCase,
    private val deleteMyEventUseCase: DeleteMyEventUseCase,
    private val visitInvitationEventUseCase: VisitInvitationEventUseCase,
    private val visitOpenEventUseCase: VisitOpenEventUseCase,
    private val requestVisitPrivateEventUseCase: RequestVisitPrivateEventUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
    private val removeFromFavoriteUseCase: RemoveFromFavoriteUseCase,
    private val refuseFromPrivateEventUseCase: RefuseFromPrivateEventUseCase,
    private val analyticsReporter: AnalyticsReporter,
    private val screenHandler: ScreenHandler,
    private val compareStartEventTimeToCurrentTime: CompareStartEventTimeToCurrentTimeUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each role flag prefers the navigation argument in the saved state and falls back to the
     * stored value when the handle has no entry under that key.
     */
    val isOwnEventState: Boolean = savedStateHandle["isOwnEventKey"] ?: savedIsOwnEventState
    val isPromoter: Boolean = savedStateHandle["isPromoter"] ?: savedIsPromoter
    val isCashier: Boolean = savedStateHandle["isCashier"] ?: savedIsCashier

    /**
     * Reads the id on every access rather than caching it in a field.
     */
    private val eventId: Long
        get() {
            val id: Long? = savedStateHandle["event_id_key"]
            // A present argument overwrites the stored id, so later reads without the key return
            // the last id seen.
            if (id != null) {
                savedEventId = id
            }
            return savedEventId
        }

    /**
     * Takes no event id, so the result depends only on what the use case itself holds.
     */
    fun isEventStarted(): Boolean {
        return compareStartEventTimeToCurrentTime.invoke()
    }

    /**
     * Emissions stay suppressed until the handler holds a loaded value. The role flags from this
     * screen's saved state replace whatever the loaded entity carries.
     */
    val eventInfo: Flow<EventInfoEntity> = screenHandler.eventInfo.filterNotNull().map {
        it.copy(isOwnEventState = isOwnEventState, isPromoter = isPromoter, isCashier = isCashier)
    }
    val loadingState: SharedFlow<Boolean> = screenHandler.loadingState
    val errorState: SharedFlow<ErrorType> = screenHandler.errorState

    /**
     * Placed after the property initializers, so the flags and flows above already exist when the
     * first load starts.
     */
    init {
        loadEventInfo()
    }

    private fun loadEventInfo() {
        viewModelScope.launch {
            screenHandler.apply {
                // Every action below brackets its use-case call with loading on and off, so the UI
                // shows progress for the whole request.
                changeLoadingState(true)
                updateInfo(loadEventInformationUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun visitOpenEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                visitOpenEvent(visitOpenEventUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun refuseFromParticipantEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                refuseFromOpenEvent(refuseFromParticipantUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun refuseFromInvitedEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                refuseFromInvitedEvent(refuseFromInvitedEventUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun visitInvitedEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                visitInvitedEvent(visitInvitationEventUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun requestVisitPrivateEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                requestVisitPrivateEvent(requestVisitPrivateEventUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun addToFavorite() {
        viewModelScope.launch {
            // Favorite changes leave the loading state untouched. The handler gets the requested
            // state together with the use-case result.
            screenHandler.changeFavoriteState(true, addToFavoriteUseCase(eventId))
        }
    }

    fun removeFromFavorite() {
        viewModelScope.launch {
            screenHandler.changeFavoriteState(false, removeFromFavoriteUseCase(eventId))
        }
    }

    fun deleteMyEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                deleteOwnEvent(deleteMyEventUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun refuseFromPrivateEvent() {
        viewModelScope.launch {
            screenHandler.apply {
                changeLoadingState(true)
                refuseFromPrivateEvent(refuseFromPrivateEventUseCase(eventId))
                changeLoadingState(false)
            }
        }
    }

    fun reportAddToFavorite() {
        // The event id is sent as a string parameter under "favorite_event".
        analyticsReporter.sendEvent("add_to_favorite", "favorite_event" to eventId.toString())
    }

}
