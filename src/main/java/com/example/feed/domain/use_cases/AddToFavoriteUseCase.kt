/*
 * Marks an event as favorite by passing the id and updateFeed flag straight to the repository and
 * returning its Resource unchanged.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.Resource

class AddToFavoriteUseCase (private val repository: FeedRepository) {
    suspend operator fun invoke(eventId: Int, updateFeed: Boolean): Resource<Unit> {
        return repository.addToFavorite(eventId, updateFeed)
    }
}
