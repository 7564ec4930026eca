/*
 * Returns the repository's count of applications to private events, taking no arguments.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository

class LoadCountOfApplicationsToPrivateEventUseCase(
    private val repository: ProfileRepository
) {
    /**
     * The Int comes straight from the repository.
     */
    suspend operator fun invoke(): Int {
        return repository.countOfApplicationsToPrivateEvent()
    }
}
