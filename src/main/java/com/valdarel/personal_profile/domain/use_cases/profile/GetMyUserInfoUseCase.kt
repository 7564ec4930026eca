/*
 * Exposes the repository's flow of the current user's info, whose values may be null.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow

class GetMyUserInfoUseCase(
    private val repository: ProfileRepository
) {
    /**
     * Not a suspend function, since it only returns the Flow, and callers collect it to get
     * values.
     */
    operator fun invoke(): Flow<UserInfoEntity?> {
        return repository.getMyUserInfo()
    }
}
