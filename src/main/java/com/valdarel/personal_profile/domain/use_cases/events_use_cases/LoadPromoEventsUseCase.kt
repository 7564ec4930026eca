/*
 * Loads a page of promo events for a name, passing the text, page and size to the repository.
 */
package com.valdarel.personal_profile.domain.use_cases.events_use_cases

import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.entity.EventEntity

class LoadPromoEventsUseCase(
    private val repository: EventsInProfileRepository
) {
    /**
     * The name is not trimmed or checked here, so whatever string is given reaches the repository
     * as is.
     */
    suspend operator fun invoke(eventName: String,page: Int, size: Int): List<EventEntity> {
        return repository.loadPromoEvents(eventName, page, size)
    }
}
