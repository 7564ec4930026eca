/*
 * Forwards an email and its numeric password-reset code to the settings repository and returns the
 * repository's answer unchanged, with no local checks.
 */
package com.valdarel.personal_profile.domain.use_cases.change_settings

import com.valdarel.personal_profile.domain.ChangeSettingsRepository

class ConfirmResetPasswordWithCodeUseCase(private val repository: ChangeSettingsRepository) {
    /**
     * Returns a plain Boolean rather than Resource.
     */
    suspend operator fun invoke(email: String, code: Int): Boolean {
        return repository.confirmResetPasswordWithCode(email, code)
    }
}
