/*
 * Loads events for a search text and tag id through the repository's loadAllEvents, returning a
 * Resource whose data is Unit.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.Resource

class LoadEventsUseCase(private val repository: FeedRepository) {
    /**
     * Both values are passed on unchanged.
     */
    suspend operator fun invoke(searchText: String, tagId: Int): Resource<Unit> {
        return repository.loadAllEvents(searchText, tagId)
    }
}
