/*
 * Triggers the repository's loadMyProfileInfo and returns a Resource of Unit, so no profile data
 * comes back through this call.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.Resource

class LoadMyProfileInfoUseCase(
    private val repository: ProfileRepository
) {
    /**
     * The outcome is the repository's, unchanged.
     */
    suspend operator fun invoke(): Resource<Unit> {
        return repository.loadMyProfileInfo()
    }
}
