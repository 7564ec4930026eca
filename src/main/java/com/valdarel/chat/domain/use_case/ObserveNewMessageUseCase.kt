/*
 * Returns the repository's new-message flow: a map from a Long key to the CheckNewMessagesEntity
 * for that key.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.entity.CheckNewMessagesEntity
import kotlinx.coroutines.flow.Flow

class ObserveNewMessageUseCase(private val repository: ChatRepository) {

    operator fun invoke(): Flow<Map<Long, CheckNewMessagesEntity>> = repository.observeNewMessage()
}
