/*
 * Calls the repository's refuseFromInvitationEvent for one event id and returns its Resource.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource

class RefuseFromInvitedEventUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * No state is kept between calls, and the id passes through unchanged.
     */
    suspend operator fun invoke(eventId: Long): Resource<Unit> {
        return repository.refuseFromInvitationEvent(eventId)
    }
}
