/*
 * Returns the repository's checkUserNickName result as a Resource<Boolean>, adding no validation
 * or trimming of the nickname string before the call.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class CheckUserNickNameUseCase(private val repository: ProfileSettingsRepository) {
    suspend operator fun invoke(nickName: String): Resource<Boolean> = repository.checkUserNickName(nickName)
}
