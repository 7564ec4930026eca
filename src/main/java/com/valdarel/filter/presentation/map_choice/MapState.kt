/*
 * Map screen outcomes: success, error carrying a message, empty, or progress.
 */
package com.valdarel.filter.presentation.map_choice

sealed class MapState {
    object Success : MapState()
    data class Error(val error: String) : MapState()
    object Empty : MapState()
    object Progress : MapState()
}
