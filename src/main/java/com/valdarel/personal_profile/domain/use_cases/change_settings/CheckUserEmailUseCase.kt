package com.valdarel.personal_profile.domain.use_cases.change_settings

import com.valdarel.personal_profile.domain.ChangeSettingsRepository
import com.valdarel.personal_profile.domain.Resource

class CheckUserEmailUseCase(private val repository: ChangeSettingsRepository) {
    /**
     * The nickName is passed on as is; the Boolean comes wrapped in Resource.
     */
    suspend operator fun invoke(nickName: String): Resource<Boolean> {
        return repository.checkUserEmail(nickName)
    }
}
