/*
 * Delegates a password change to the settings repository in one suspending call and hands back the
 * repository's Resource<Unit> as the outcome, untouched.
 */
package com.valdarel.personal_profile.domain.use_cases.change_settings

import com.valdarel.personal_profile.domain.ChangeSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class ChangePasswordUseCase(private val repository: ChangeSettingsRepository) {
    /**
     * Both passwords reach the repository exactly as given.
     */
    suspend operator fun invoke(old: String, new: String): Resource<Unit> {
        return repository.changePassword(old, new)
    }
}
