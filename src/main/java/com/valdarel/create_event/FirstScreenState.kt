/*
 * Closed set of states for loading tags and an event to edit. Each load has loading, loaded,
 * network-error, unknown-error and API-error cases, and the API errors carry a code.
 */
package com.valdarel.create_event

sealed class FirstScreenState {
    object LoadingTags : FirstScreenState()
    object TagsLoaded : FirstScreenState()
    object TagsNetworkError : FirstScreenState()
    object TagsUnknownError : FirstScreenState()
    data class TagsApiError(val code: Int) : FirstScreenState()
    object EditEventLoading : FirstScreenState()
    object EditEventLoaded : FirstScreenState()
    object UnknownErrorLoadEditEvent : FirstScreenState()
    object NetworkErrorLoadEditEvent : FirstScreenState()
    data class ApiErrorLoadEditEvent(val code: Int) : FirstScreenState()
}
