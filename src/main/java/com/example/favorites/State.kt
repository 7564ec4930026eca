/*
 * UI states for the favorites screen, from loading to a list or to API, network and unknown
 * errors.
 */
package com.example.favorites

import com.example.favorites.data.dto.EventResponseItem

internal sealed class State {
    object Loading : State()
    object NetworkError : State()
    object UnknownError : State()
    data class Favorite(
        val favoriteList: List<EventResponseItem>?,
    ) : State()

    data class ApiError(val code: Int) : State()
}
