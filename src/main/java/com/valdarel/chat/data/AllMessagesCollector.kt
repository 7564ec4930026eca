/*
 * Each decoded messages payload is handed to the repository in three steps: it refreshes the
 * available chats, then all messages, then the message count.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.messages_dto.MessagesContentDto
import kotlinx.coroutines.flow.FlowCollector

class AllMessagesCollector(
    private val repository: ChatRepositoryImpl
):FlowCollector<MessagesContentDto>{
    /**
     * These three steps run in this order for every emitted value, and each private extension
     * below only forwards to the repository.
     */
    override suspend fun emit(value: MessagesContentDto) {
        value.updateAllAvailableChats()
        value.updateAllMessages()
        value.increaseMessagesCount()
    }

    private fun MessagesContentDto.updateAllAvailableChats(){
        repository.updateAllAvailableChats(this)
    }

    private fun MessagesContentDto.updateAllMessages(){
        repository.updateAllMessages(this)
    }
    private fun MessagesContentDto.increaseMessagesCount(){
        repository.increaseMessagesCount(this)
    }
}
