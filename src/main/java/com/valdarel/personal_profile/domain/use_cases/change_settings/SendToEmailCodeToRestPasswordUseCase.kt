/*
 * Asks the settings repository to send a password-reset code to the given email, returning its
 * answer unchanged as a thin suspending wrapper.
 */
package com.valdarel.personal_profile.domain.use_cases.change_settings

import com.valdarel.personal_profile.domain.ChangeSettingsRepository

class SendToEmailCodeToRestPasswordUseCase(private val repository: ChangeSettingsRepository) {
    /**
     * Plain Boolean result, unlike the Resource-returning use cases.
     */
    suspend operator fun invoke(email: String): Boolean {
        return repository.sendToEmailCodeToRestPassword(email)
    }
}
