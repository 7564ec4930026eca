package com.example.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.tribe.core.data.TypeErrors
import com.example.favorites.data.dto.EventResponseItem
import com.example.favorites.data.repository.FavoriteEventSRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the favorites once at creation. Each request publishes Loading, then the list or the
 * error the repository reported for that request.
 */
internal class FavoriteEventViewModel(
    private val repository: FavoriteEventSRepository
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: Flow<State> = _state.asStateFlow()

    init {
        getFavoriteEventsList()
    }

    fun getFavoriteEventsList() {
        viewModelScope.launch {
            _state.value = State.Loading
            val favoriteList = repository.getFavoriteEvents()
            handleResult { State.Favorite(favoriteList) }
        }
    }

    /**
     * The list is loaded again only once the server has removed the event.
     */
    fun removeEvent(event: EventResponseItem) {
        viewModelScope.launch {
            _state.value = State.Loading
            if (repository.deleteFromFavoriteEvents(event.eventId)) {
                getFavoriteEventsList()
            } else {
                handleResult { State.Favorite(null) }
            }
        }
    }

    // The repository clears its error before each request, so a null error means this one
    // succeeded.
    private suspend fun handleResult(success: () -> State) {
        val error = repository.getErrors().first()
        _state.value = when (error?.type) {
            null -> success()
            TypeErrors.API -> State.ApiError(error.code)
            TypeErrors.NETWORK -> State.NetworkError
            TypeErrors.UNKNOWN -> State.UnknownError
        }
    }
}
