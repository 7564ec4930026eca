/*
 * Loads a page of the current user's own events by forwarding page and size to the repository.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.entity.EventEntity

class LoadOwnEventsUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * The list returned is the repository's, untouched.
     */
    suspend operator fun invoke(page: Int, size: Int): List<EventEntity> {
        return repository.loadOwnEvents(page, size)
    }
}
