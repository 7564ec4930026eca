/*
 * Mirrors the followings use case but calls loadAllSubscribers, returning a SubscribersEntity.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.entity.SubscribersEntity

class LoadAllSubscribersUseCase(
    private val repository: ProfileRepository
) {
    /**
     * A null userId and the search text reach the repository unchanged, along with page and size.
     */
    suspend operator fun invoke(userId: Int?, page: Int, size: Int, searchText: String): SubscribersEntity {
        return repository.loadAllSubscribers(userId,page, size, searchText)
    }
}
