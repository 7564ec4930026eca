/*
 * Suspends on the repository's loginOut and returns Unit, so only completion or a thrown exception
 * reaches the caller.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository

class LoginOutUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke() {
        repository.loginOut()
    }
}
