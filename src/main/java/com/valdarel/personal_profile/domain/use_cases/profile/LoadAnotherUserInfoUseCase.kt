/*
 * Loads another user's profile info from the repository, wrapped in a Resource of UserInfoEntity.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.Resource
import com.valdarel.personal_profile.domain.entity.UserInfoEntity

class LoadAnotherUserInfoUseCase(
    private val repository: ProfileRepository
) {
    /**
     * The id is forwarded unchanged, and this class adds no caching or checks.
     */
    suspend operator fun invoke(anotherUserId: Int): Resource<UserInfoEntity> {
        return repository.loadAnotherUserInfo(anotherUserId)
    }
}
