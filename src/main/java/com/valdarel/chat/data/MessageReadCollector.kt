/*
 * Applies read receipts from the socket to the repository's message list.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineReadMessageDto
import com.valdarel.chat.domain.entity.MessagesContentEntity
import kotlinx.coroutines.flow.FlowCollector

class MessageReadCollector(
    private val repository: ChatRepositoryImpl
):FlowCollector<OnlineReadMessageDto>{
    override suspend fun emit(value: OnlineReadMessageDto) {
        // Marks the message with the received id as read
        repository.messagesFlow.value = repository.messagesFlow.value.map {
            if(it.messageId == value.message_id){
                it.copy(isRead = true)
            }else it
        }
    }
}
