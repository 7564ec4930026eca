/*
 * Passes a chat id and a message id to ChatRepository.makeMessageRead, one message per call.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class MakeMessageReadChatsUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke(chatId: Long, messageId: Long) = repository.makeMessageRead(chatId, messageId)
}
