/*
 * Requests one page of chats from the repository by offset and limit, and returns the list of
 * entities that comes back.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.domain.entity.AvailableChatsEntity

class LoadAllAvailableChatsUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke(offset: Int, limit: Int): List<AvailableChatsEntity> =
        repository.loadAllAvailableChats(offset, limit)
}
