/*
 * A closed set of UI states: three plain objects and three error cases, two of them carrying a
 * code or messages.
 */
package com.valdarel.add_member_to_event.presentation

internal sealed class State {
    data class OnApiError(val code: Int) : State()
    data class UnknownError(val mes: List<String>) : State()
    object NetworkError : State()
    object Invited : State()
    object Loaded : State()
    object Loading : State()
}
