/*
 * Returns the repository's checkSameProfession Boolean for a nullable profession name, which is
 * forwarded as is without any null check here.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository

class CheckSameProfessionUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(professionName: String?): Boolean =
        repository.checkSameProfession(professionName)
}
