/*
 * Fetches a page of events from the repository's invited list, passing page and size unchanged.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.entity.EventEntity

class LoadInvitedEventsUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * Nothing is filtered or cached here, so each call reaches the repository again.
     */
    suspend operator fun invoke(page: Int, size: Int): List<EventEntity> {
        return repository.loadInvitedEvents(page, size)
    }
}
