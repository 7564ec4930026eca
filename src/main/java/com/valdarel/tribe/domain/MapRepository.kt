/*
 * Declares the data contract for the map screen's use cases. Favorite changes return a Resource
 * result directly. The load and select calls return nothing. The getters expose a StateFlow
 * pairing a count with a progress flag, a SharedFlow of events by type, and nullable StateFlows
 * for one type's content and the category list.
 */
package com.valdarel.tribe.domain

import com.valdarel.tribe.domain.entity.Resource
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventTypeFeedDto
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MapRepository {

    suspend fun addToFavorite(eventId: Int) : Resource<Unit>

    suspend fun removeFromFavorite(eventId: Int) : Resource<Unit>

    suspend fun loadEventsByLocal(search: Map<String, String>)

    suspend fun loadAllTypesCategory()

    fun getCountEventAndProgress(): StateFlow<Pair<Int, Boolean>>

    fun getEventsByType(): SharedFlow<Resource<List<AllEventEntity>>>

    fun getOneTypesEvents(): StateFlow<Resource<List<ContentEntity>>?>

    fun getTypeCategory(): StateFlow<Resource<List<EventTypeFeedDto>>?>

    suspend fun selectTypeEvent(event: EventTypeFeedDto)

}
