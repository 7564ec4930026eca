/*
 * Presents a flow of text frames as a flow of decoded OnlineReadMessageDto values.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineReadMessageDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnlineReadMessageFlow(
    private val upstream: Flow<String>,
    private val repository: ChatRepositoryImpl
): Flow<OnlineReadMessageDto> {
    /**
     * Each collect re-collects the upstream, decoding every frame through a new
     * OnlineReadMessageCollector.
     */
    override suspend fun collect(collector: FlowCollector<OnlineReadMessageDto>) {
        upstream.collect(OnlineReadMessageCollector(collector, repository))
    }
}
