package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.AllEventEntity

class SelectTypeEventUseCase(private val repository: FeedRepository){
    /**
     * The event is forwarded, and nothing is returned.
     */
    suspend operator fun invoke(event : AllEventEntity){
        return repository.selectTypeEvent(event)
    }
}
