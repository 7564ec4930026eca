/*
 * Exposes the repository's interests as a StateFlow of EventTypeEntity lists, obtained without
 * suspension and always holding a current list readable through value.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.entity.EventTypeEntity
import kotlinx.coroutines.flow.StateFlow

class InterestsUseCase(private val repository: ProfileSettingsRepository) {
    operator fun invoke(): StateFlow<List<EventTypeEntity>> = repository.interests()
}
