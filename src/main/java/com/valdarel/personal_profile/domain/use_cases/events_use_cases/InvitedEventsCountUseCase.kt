/*
 * Asks the repository for the invited events count and returns that number unchanged.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository

class InvitedEventsCountUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * Suspends for as long as the repository call does.
     */
    suspend operator fun invoke(): Int {
        return repository.invitedEventsCount()
    }
}
