/*
 * Loads one page of applications to a private event through the repository and returns its entity
 * without reshaping it.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.entity.ApplicationsToPrivateEntity

class LoadApplicationsToPrivateEventUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * The event id, page index and page size are forwarded unchanged, in that order.
     */
    suspend operator fun invoke(eventId: Long, page: Int, size: Int): ApplicationsToPrivateEntity {
        return repository.loadApplicationsToPrivateEvent(eventId, page, size)
    }
}
