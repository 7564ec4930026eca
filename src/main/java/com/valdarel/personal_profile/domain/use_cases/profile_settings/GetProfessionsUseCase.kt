/*
 * Returns the repository's StateFlow of professions without suspending; being a StateFlow, it
 * always holds a current list readable through value without collecting.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.entity.Profession
import kotlinx.coroutines.flow.StateFlow

class GetProfessionsUseCase(private val repository: ProfileSettingsRepository) {
    operator fun invoke(): StateFlow<List<Profession>> = repository.getProfessions()
}
