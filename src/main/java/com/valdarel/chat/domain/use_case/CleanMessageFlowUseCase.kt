/*
 * Forwards to ChatRepository.cleanMessageFlow as a single invokable action with no arguments.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class CleanMessageFlowUseCase(private val repository: ChatRepository) {

    operator fun invoke() = repository.cleanMessageFlow()
}
