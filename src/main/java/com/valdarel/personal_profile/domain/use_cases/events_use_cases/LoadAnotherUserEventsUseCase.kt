/*
 * Fetches one page of another user's events by delegating straight to the repository.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.entity.EventEntity

class LoadAnotherUserEventsUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * The user id, page and size pass through unchanged, so paging rules belong to the repository.
     */
    suspend operator fun invoke(anotherUserId: Int, page: Int, size: Int): List<EventEntity> {
        return repository.loadAnotherUserEvents(anotherUserId, page, size)
    }
}
