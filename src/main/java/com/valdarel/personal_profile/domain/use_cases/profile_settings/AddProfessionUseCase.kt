/*
 * Forwards a profession name to the repository's addProfession; the operator invoke lets callers
 * call the instance like a function.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository

class AddProfessionUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(professionName: String) {
        repository.addProfession(professionName)
    }
}
