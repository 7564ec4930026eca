/*
 * Returns the flow of online flags as a map keyed by Long;
 * LaunchObserveOnlineAllUsersStatusUseCase is the call that starts it.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import kotlinx.coroutines.flow.Flow

class ObserveOnlineAllUsersStatusUseCase(private val repository: ChatRepository) {

    operator fun invoke(): Flow<Map<Long, Boolean>> = repository.observeOnlineAllUsersStatus()
}
