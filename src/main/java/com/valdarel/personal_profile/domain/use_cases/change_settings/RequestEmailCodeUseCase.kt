/*
 * Requests an email code for a new address through the settings repository, as a thin suspending
 * wrapper that adds no validation, retries or mapping.
 */
package com.valdarel.personal_profile.domain.use_cases.change_settings

import com.valdarel.personal_profile.domain.ChangeSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class RequestEmailCodeUseCase(private val repository: ChangeSettingsRepository) {
    /**
     * Passes newEmail through unchanged; the outcome arrives as Resource<Unit>.
     */
    suspend operator fun invoke(newEmail: String): Resource<Unit> {
        return repository.requestEmailCode(newEmail)
    }
}
