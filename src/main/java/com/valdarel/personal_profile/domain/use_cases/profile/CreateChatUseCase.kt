/*
 * Asks the repository to create a chat with a user and returns its Resource of Long.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.Resource

class CreateChatUseCase(private val repository: ProfileRepository) {
    /**
     * The expression body returns the repository's result directly.
     */
    suspend operator fun invoke(userId: Int): Resource<Long> = repository.createNewChat(userId)
}
