package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineStatusDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.hildan.krossbow.stomp.subscribeText

/**
 * Each incoming id set is turned into one list whose positions follow the set's iteration order.
 */
class OnlineUsersIdsCollector(
    private val downstream: FlowCollector<List<Flow<OnlineStatusDto>?>>,
    private val repository: ChatRepositoryImpl
) :FlowCollector<Set<Int>>{
    /**
     * An empty id set still emits an empty list downstream.
     */
    override suspend fun emit(value: Set<Int>) {
        // Each user id gets its own status flow, or null while there is no STOMP session
        downstream.emit(value.map { id ->
            repository.session?.subscribeText("/topic/$id/connection")?.let { OnlineStatusFlow(it, repository) }
        }
        )
    }
}
