/*
 * Subscribes to another user through the repository's subscribeToUser and returns its Resource.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.Resource

class SubscribeTuUserUseCase(private val repository: ProfileRepository) {
    /**
     * The id is passed as given.
     */
    suspend operator fun invoke(anotherUserId: Int): Resource<Unit> {
        return repository.subscribeToUser(anotherUserId)
    }
}
