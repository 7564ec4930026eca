/*
 * Returns the repository's message flow unchanged; it takes no chat id, unlike the paired
 * LoadMessagesByChatIdUseCase.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.entity.MessagesContentEntity
import kotlinx.coroutines.flow.Flow

class GetMessagesByChatIdUseCase(private val repository: ChatRepository) {

    operator fun invoke(): Flow<List<MessagesContentEntity>> = repository.getMessagesByChatId()
}
