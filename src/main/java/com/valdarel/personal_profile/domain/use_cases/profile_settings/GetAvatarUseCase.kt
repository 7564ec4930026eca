/*
 * Returns the repository's SharedFlow of AvatarInfo without suspending; collectors subscribe to it
 * directly, and this class adds no mapping or caching.
 */
package com.valdarel.personal_profile.domain.use_cases.profile_settings

import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.entity.AvatarInfo
import kotlinx.coroutines.flow.SharedFlow

class GetAvatarUseCase(private val repository: ProfileSettingsRepository) {
    operator fun invoke(): SharedFlow<AvatarInfo> = repository.getAvatar()
}
