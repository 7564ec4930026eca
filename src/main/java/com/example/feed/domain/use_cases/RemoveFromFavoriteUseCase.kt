/*
 * Removes an event from favorites by passing the id and updateFeed flag to the repository and
 * returning its Resource unchanged.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.Resource

class RemoveFromFavoriteUseCase(private val repository: FeedRepository) {
    suspend operator fun invoke(eventId: Int, updateFeed: Boolean): Resource<Unit> {
        return repository.removeFromFavorite(eventId, updateFeed)
    }
}
