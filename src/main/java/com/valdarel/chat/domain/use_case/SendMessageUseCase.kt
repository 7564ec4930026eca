/*
 * Forwards a chat number and message text to ChatRepository.sendMessage; the messages screen trims
 * the text and drops empty messages first.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class SendMessageUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke(chatNumber: Long, text: String) = repository.sendMessage(chatNumber, text)
}
