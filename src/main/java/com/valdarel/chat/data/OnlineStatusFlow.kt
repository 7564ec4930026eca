/*
 * Presents a flow of text frames as a flow of decoded OnlineStatusDto values.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineStatusDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnlineStatusFlow(
    private val upstream: Flow<String>,
    private val repository: ChatRepositoryImpl
) : Flow<OnlineStatusDto>{
    /**
     * Each collect re-collects the upstream through a new OnlineStatusCollector.
     */
    override suspend fun collect(collector: FlowCollector<OnlineStatusDto>) {
        upstream.collect(OnlineStatusCollector(collector, repository))
    }
}
