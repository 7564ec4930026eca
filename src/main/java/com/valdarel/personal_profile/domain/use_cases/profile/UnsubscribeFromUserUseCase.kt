/*
 * Unsubscribes from another user through the repository and returns its Resource of Unit.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.Resource

class UnsubscribeFromUserUseCase(
    private val repository: ProfileRepository
) {
    /**
     * The id is nullable here, unlike in SubscribeTuUserUseCase, and a null goes to the repository
     * unchanged.
     */
    suspend operator fun invoke(anotherUserId: Int?): Resource<Unit> {
        return repository.unsubscribeFromUser(anotherUserId)
    }
}
