/*
 * Wraps the repository call that refuses a user from a private event, taking the event id first
 * and the user id second.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.Resource

class RefuseUserFromPrivateEventUseCase(private val repository: EventsInProfileRepository) {
    /**
     * Returns the repository's Resource without changing it.
     */
    suspend operator fun invoke(eventId:Long,userId: Int):Resource<Unit> {
        return repository.refuseUserFromPrivateEvent(eventId,userId)
    }
}
