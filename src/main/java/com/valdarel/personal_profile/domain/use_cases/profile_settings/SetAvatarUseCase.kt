/*
 * Forwards an avatar string to the repository's setAvatar and returns its Resource<Unit> as given,
 * without checking the string first.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class SetAvatarUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(avatar: String): Resource<Unit> = repository.setAvatar(avatar)
}
