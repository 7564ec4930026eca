/*
 * Suspending loader paired with GetUnreadMessagesCountUseCase, which exposes the count.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class LoadUnreadMessagesCountUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke() = repository.loadUnreadMessagesCount()
}
