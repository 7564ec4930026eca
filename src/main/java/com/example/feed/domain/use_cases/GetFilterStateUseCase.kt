/*
 * Returns the repository's SharedFlow of Boolean values about whether a filter is in use, as is.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import kotlinx.coroutines.flow.SharedFlow

class GetFilterStateUseCase(private val repository: FeedRepository) {
    operator fun invoke(): SharedFlow<Boolean> {
        return repository.isFilterUsed()
    }
}
