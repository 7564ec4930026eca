package com.valdarel.tribe.presentation

/**
 * Closed set of map error kinds, where NoneError means no error and is MapFragmentState's default.
 */
sealed interface MapErrorState {
    object InternetError : MapErrorState
    object ServerError : MapErrorState
    object UnknownError : MapErrorState
    object NoneError : MapErrorState
}
