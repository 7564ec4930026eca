/*
 * Suspends while the repository runs its initial load, then returns that Resource, whose data is
 * Unit, unchanged.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.Resource

class InitialLoadingUseCase(private val repository: FeedRepository) {
    suspend operator fun invoke(): Resource<Unit> {
        return repository.initialLoading()
    }
}
