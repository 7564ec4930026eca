/*
 * Forwards an event id to the repository's refuseFromParticipationEvent and hands back the
 * Resource it returns.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource

class RefuseFromParticipantUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * Nothing here retries the call or maps the result.
     */
    suspend operator fun invoke(eventId: Long): Resource<Unit> {
        return repository.refuseFromParticipationEvent(eventId)
    }
}
