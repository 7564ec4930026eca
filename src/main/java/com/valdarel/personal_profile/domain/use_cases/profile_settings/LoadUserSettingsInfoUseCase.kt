/*
 * Suspends on the repository's loadUserSettingsInfo and returns its Resource<Unit>; this class
 * itself neither reads nor updates any flow.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class LoadUserSettingsInfoUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(): Resource<Unit> = repository.loadUserSettingsInfo()
}
