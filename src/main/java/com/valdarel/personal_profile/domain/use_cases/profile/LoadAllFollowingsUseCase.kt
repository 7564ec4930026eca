/*
 * Loads one page of followings, with search text, through the repository.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.entity.SubscribersEntity

class LoadAllFollowingsUseCase(
    private val repository: ProfileRepository
) {
    /**
     * userId is nullable and passed as is, so the repository decides what a null id means.
     */
    suspend operator fun invoke(userId: Int?,page: Int, size: Int, searchText: String): SubscribersEntity {
        return repository.loadAllFollowings(userId,page, size, searchText)
    }
}
