/*
 * Passes an email-change code to the settings repository and returns its Resource result
 * unchanged, adding no checks.
 */
package com.valdarel.personal_profile.domain.use_cases.change_settings

import com.valdarel.personal_profile.domain.ChangeSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class ChangeEmailUseCase(private val repository: ChangeSettingsRepository) {
    suspend operator fun invoke(code: Int): Resource<Unit> {
        return repository.changeEmail(code)
    }
}
