/*
 * Returns the repository's StateFlow of UserSettingsInfoEntity without suspending; its nullable
 * type means readers must handle a null value as well as real entities.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.entity.UserSettingsInfoEntity
import kotlinx.coroutines.flow.StateFlow

class GetUserSettingsInfoUseCase(private val repository: ProfileSettingsRepository) {
    operator fun invoke(): StateFlow<UserSettingsInfoEntity?> = repository.getUserSettingsInfo()
}
