/*
 * Fetches one page of events of a single type, with optional sort order and coordinates, and
 * returns the repository's Resource of content entities.
 */
package com.example.feed.domain.use_cases

import com.example.feed.domain.FeedRepository
import com.example.feed.domain.entity.ContentEntity
import com.example.feed.domain.entity.EventSorted
import com.example.feed.domain.entity.Resource

class LoadOneTypeEventsUseCase(private val repository: FeedRepository) {
    suspend operator fun invoke(
        eventTypeId: Int,
        page: Int,
        size : Int,
        sortType: EventSorted?,
        coordinate : Map<String,Double>?
    ): Resource<List<ContentEntity>> {
        // A null sortType or coordinate is handed on as null, and no paging checks happen here.
        return repository.loadOneTypeEvents(eventTypeId, page, size, sortType, coordinate)
    }
}
