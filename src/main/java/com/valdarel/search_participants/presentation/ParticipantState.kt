/*
 * Models participant screen outcomes: success, an API error code, unknown errors with messages, or
 * network failure.
 */
package com.valdarel.search_participants.presentation

sealed class ParticipantState{
    object StateOk: ParticipantState()
    data class OnApiError(val code: Int): ParticipantState()
    data class UnknownError(val mes: List<String>): ParticipantState()
    object NetworkError: ParticipantState()
}
