/*
 * Holds the map screen's UI state in a single MutableStateFlow and acts both as the MapHandler
 * that changes it and as the StateProvider that exposes it. Each handler call copies the current
 * MapFragmentState with one field replaced, so the other fields keep their values.
 */
package com.valdarel.tribe.domain

import com.valdarel.tribe.core.errors.InternetException
import com.valdarel.tribe.presentation.MapErrorState
import com.valdarel.tribe.presentation.MapFragmentState
import com.valdarel.tribe.presentation.MapHandler
import com.valdarel.tribe.presentation.MapListEventsDialogStatus
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapStateDelegation: MapHandler, StateProvider<MapFragmentState>  {

    /**
     * Starts from MapFragmentState's defaults and is private, so only the handler methods below
     * write it. Readers get a read-only view.
     */
    private val _state = MutableStateFlow(MapFragmentState())

    override fun getState(): Flow<MapFragmentState> = _state.asStateFlow()

    override fun changeStatusListDialog(open: Boolean) {
        _state.update {
            it.copy(
                eventsDialogStatus = if (open) {
                    MapListEventsDialogStatus.OPEN
                } else {
                    MapListEventsDialogStatus.CLOSE
                }
            )
        }
    }

    /**
     * Sorts a throwable into an error category. UnknownHostException and InternetException become
     * InternetError, and SocketTimeoutException becomes ServerError. Passing null resets the state
     * to NoneError, and any other type falls to UnknownError.
     */
    override fun changeStatusError(error: Throwable?) {
        _state.update {
            it.copy(
                errorState = when (error) {
                    is UnknownHostException -> MapErrorState.InternetError
                    is SocketTimeoutException -> MapErrorState.ServerError
                    is InternetException -> MapErrorState.InternetError
                    null -> MapErrorState.NoneError
                    else -> MapErrorState.UnknownError
                }
            )
        }
    }
}
