/*
 * Exposes the repository's StateFlow of AllEventEntity lists, so each call returns whatever flow
 * getEventsByType gives, with no extra work.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.AllEventEntity
import kotlinx.coroutines.flow.StateFlow

class GetAllEventsByTypeUseCase(private val repository: FeedRepository) {
    operator fun invoke(): StateFlow<List<AllEventEntity>> {
        return repository.getEventsByType()
    }
}
