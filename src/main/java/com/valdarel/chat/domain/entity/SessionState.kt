package com.valdarel.chat.domain.entity

/**
 * State of the STOMP session; count is the number of connection attempts made so far.
 */
sealed interface SessionState {
    data object Connected : SessionState
    data class Connecting(val count: Int) : SessionState
}
