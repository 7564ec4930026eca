/*
 * Presents a flow of text frames as a flow of decoded MessagesContentDto values.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.messages_dto.MessagesContentDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagesContentFlow(
    private val upstream: Flow<String>,
    private val repository: ChatRepositoryImpl
): Flow<MessagesContentDto> {
    /**
     * Each call collects the upstream again and routes every frame through a new
     * MessagesContentCollector wrapping the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<MessagesContentDto>) {
        upstream.collect(MessagesContentCollector(collector, repository))
    }
}
