/*
 * Calls ChatRepository.connectOnlineSingleStatus with an Int id; the resulting flag is read
 * through the separate observeOnlineSingleStatus flow.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class ConnectOnlineSingleStatusUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke(id: Int) = repository.connectOnlineSingleStatus(id)
}
