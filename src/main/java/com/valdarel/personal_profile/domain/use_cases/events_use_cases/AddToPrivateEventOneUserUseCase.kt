/*
 * Exposes the repository action that adds one user to a private event as a callable object holding
 * the injected repository.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource

class AddToPrivateEventOneUserUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * Both ids pass through unchanged, and the repository's Resource is returned as is.
     */
    suspend operator fun invoke(eventId: Long, userId: Int): Resource<Unit> {
        return repository.addToPrivateEventOneUser(eventId, userId)
    }
}
