/*
 * Calls ChatRepository.initSession; the session's progress is read through SessionStateUseCase.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class InitChatSessionUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke() = repository.initSession()
}
