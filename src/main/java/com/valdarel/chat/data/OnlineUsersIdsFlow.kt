/*
 * Maps a flow of user id sets to lists of per-user status flows. An entry is null when there is no
 * session.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineStatusDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnlineUsersIdsFlow(
    private val upstream: Flow<Set<Int>>,
    private val repository: ChatRepositoryImpl
):Flow<List<Flow<OnlineStatusDto>?>>{
    /**
     * Each emitted set passes through OnlineUsersIdsCollector, whose list follows the set's
     * iteration order.
     */
    override suspend fun collect(collector: FlowCollector<List<Flow<OnlineStatusDto>?>>) {
        upstream.collect(OnlineUsersIdsCollector(collector, repository))
    }
}
