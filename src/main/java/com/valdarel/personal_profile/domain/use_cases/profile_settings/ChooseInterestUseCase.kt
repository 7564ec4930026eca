/*
 * Forwards an EventTypeEntity to the repository's chooseInterest and returns Unit, so the caller
 * learns only that the call completed or threw.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.entity.EventTypeEntity

class ChooseInterestUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(interest: EventTypeEntity) {
        repository.chooseInterest(interest)
    }
}
