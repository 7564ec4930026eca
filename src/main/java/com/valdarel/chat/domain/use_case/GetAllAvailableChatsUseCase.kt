/*
 * Returns the repository's chat-list StateFlow as it is; fetching pages is a separate call through
 * LoadAllAvailableChatsUseCase.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.entity.AvailableChatsEntity
import kotlinx.coroutines.flow.StateFlow

class GetAllAvailableChatsUseCase(private val repository: ChatRepository) {

    operator fun invoke(): StateFlow<List<AvailableChatsEntity>> = repository.getAllAvailableChats()
}
