package com.valdarel.tribe.presentation

/**
 * Whether the map's events list dialog is shown, CLOSE by default in MapFragmentState.
 */
enum class MapListEventsDialogStatus {
    CLOSE,
    OPEN
}
