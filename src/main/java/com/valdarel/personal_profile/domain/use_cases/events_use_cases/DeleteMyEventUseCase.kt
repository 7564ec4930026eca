/*
 * Turns the repository's event deletion into a callable object, so an instance is called like a
 * function with an event id.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource

class DeleteMyEventUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * The result comes straight from the repository, with no checks on the id here.
     */
    suspend operator fun invoke(eventId: Long): Resource<Unit> {
        return repository.deleteMyEvent(eventId)
    }
}
