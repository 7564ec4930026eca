/*
 * Calls the repository's deleteAccount with no arguments and returns its Resource<Unit> untouched,
 * leaving all failure handling to the caller.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class DeleteAccountUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(): Resource<Unit> = repository.deleteAccount()
}
