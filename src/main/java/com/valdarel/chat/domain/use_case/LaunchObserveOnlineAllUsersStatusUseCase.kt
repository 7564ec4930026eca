/*
 * Suspending trigger for all-users online status; the resulting map is read through
 * ObserveOnlineAllUsersStatusUseCase.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository

class LaunchObserveOnlineAllUsersStatusUseCase(private val repository: ChatRepository) {

    suspend operator fun invoke() = repository.launchObserveOnlineAllUsersStatus()
}
