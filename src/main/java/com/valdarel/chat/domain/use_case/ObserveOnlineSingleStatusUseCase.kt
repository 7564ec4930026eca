/*
 * Returns the SharedFlow of one user's online flag, which ConnectOnlineSingleStatusUseCase sets
 * up; both chat screens collect it.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import kotlinx.coroutines.flow.SharedFlow

class ObserveOnlineSingleStatusUseCase(private val repository: ChatRepository) {

    operator fun invoke(): SharedFlow<Boolean> = repository.observeOnlineSingleStatus()
}
