/*
 * Declares the feed data contract. Callers observe filter use and the per-type event groups as
 * flows, while suspend calls load, select and toggle favorites, each reporting its outcome through
 * Resource.
 */
package com.example.feed.domain

import com.example.feed.domain.entity.AllEventEntity
import com.example.feed.domain.entity.ContentEntity
import com.example.feed.domain.entity.EventSorted
import com.example.feed.domain.entity.Resource
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface FeedRepository {

    fun isFilterUsed(): SharedFlow<Boolean>

    fun getEventsByType(): StateFlow<List<AllEventEntity>>

    suspend fun initialLoading(): Resource<Unit>

    suspend fun loadAllEvents(
        searchText: String,
        tagId: Int,
    ): Resource<Unit>

    suspend fun loadOneTypeEvents(
        eventTypeId: Int,
        page: Int,
        size: Int,
        sortedType: EventSorted?,
        coordinate: Map<String, Double>? = mapOf()
    ): Resource<List<ContentEntity>>

    suspend fun selectTypeEvent(event: AllEventEntity)

    suspend fun addToFavorite(eventId: Int, updateFeed: Boolean): Resource<Unit>

    suspend fun removeFromFavorite(eventId: Int, updateFeed: Boolean): Resource<Unit>
}
