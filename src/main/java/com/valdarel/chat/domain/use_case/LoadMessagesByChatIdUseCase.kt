/*
 * Loads one page of a chat's messages; per the repository contract, the Boolean result says
 * whether the next page may be requested.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class LoadMessagesByChatIdUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke(chatNumber: Long, page: Int, unreadMessagesCount: Int): Boolean =
        repository.loadMessagesByChatId(chatNumber, page, unreadMessagesCount)
}
