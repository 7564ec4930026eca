/*
 * Passes an event id to the repository's visitInvitationEvent and returns the resulting Resource
 * as is.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource

class VisitInvitationEventUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * Suspends until the repository finishes, and no other work happens here.
     */
    suspend operator fun invoke(eventId:Long): Resource<Unit> {
        return repository.visitInvitationEvent(eventId)
    }
}
