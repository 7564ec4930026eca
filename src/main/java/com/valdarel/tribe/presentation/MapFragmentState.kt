package com.valdarel.tribe.presentation

/**
 * Immutable map screen state whose defaults are a closed events dialog and no error.
 */
data class MapFragmentState(
    val eventsDialogStatus : MapListEventsDialogStatus = MapListEventsDialogStatus.CLOSE,
    val errorState : MapErrorState = MapErrorState.NoneError
)
