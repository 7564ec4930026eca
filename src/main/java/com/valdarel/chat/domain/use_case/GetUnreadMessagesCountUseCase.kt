/*
 * Exposes the repository's unread-count StateFlow; LoadUnreadMessagesCountUseCase is the separate
 * loading call paired with it.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import kotlinx.coroutines.flow.StateFlow

class GetUnreadMessagesCountUseCase(private val repository: ChatRepository) {

    operator fun invoke(): StateFlow<Int> = repository.getUnreadMessagesCount()
}
