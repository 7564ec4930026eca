/*
 * Forwards a Profession to the repository's chooseProfession and returns Unit, so the caller
 * learns only that the call completed or threw.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.entity.Profession

class ChooseProfessionUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(profession: Profession) {
        repository.chooseProfession(profession)
    }
}
