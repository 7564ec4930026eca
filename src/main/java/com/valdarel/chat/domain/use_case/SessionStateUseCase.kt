/*
 * Exposes the repository's SessionState StateFlow, either Connected or Connecting with an attempt
 * count, which the messages screen shows.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.entity.SessionState
import kotlinx.coroutines.flow.StateFlow

class SessionStateUseCase(private val repository: ChatRepository) {

    operator fun invoke(): StateFlow<SessionState> = repository.sessionState()
}
