/*
 * Delegates to the repository's loadParticipationEvents, whose name differs from this class's, to
 * fetch a page of events.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.entity.EventEntity

class LoadParticipantEventsUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * Page and size are forwarded unchanged.
     */
    suspend operator fun invoke(page: Int, size: Int): List<EventEntity> {
        return repository.loadParticipationEvents(page, size)

    }
}
