/*
 * Loads a page of UnSubscriberUserEntity results for the given text via the repository's
 * loadUnSubscriberUsers.
 */
package com.valdarel.personal_profile.domain.use_cases.profile

import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserEntity

class LoadUnSubscriberUsersUseCase(private val repository: ProfileRepository) {
    /**
     * Page, size and text go through unchanged.
     */
    suspend operator fun invoke(page: Int, size: Int, text: String): UnSubscriberUserEntity {
        return repository.loadUnSubscriberUsers(page, size, text)
    }
}
