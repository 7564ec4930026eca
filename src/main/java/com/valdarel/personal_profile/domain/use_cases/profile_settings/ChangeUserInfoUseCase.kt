/*
 * Passes a ChangeUserInfoBody straight to the repository's changeUserInfo and returns its
 * Resource<Unit> unchanged, so callers see the repository's own success or failure.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.Resource
import com.valdarel.personal_profile.domain.entity.ChangeUserInfoBody

class ChangeUserInfoUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(userInfoBody: ChangeUserInfoBody): Resource<Unit> =
        repository.changeUserInfo(userInfoBody)
}
