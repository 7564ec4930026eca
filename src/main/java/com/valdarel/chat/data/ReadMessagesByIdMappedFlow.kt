/*
 * Adapts a flow of stored message lists into a flow of message entities by collecting the upstream
 * through ReadMessagesByIdMappedCollector. The work happens only while a collector is attached.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.domain.entity.MessagesContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadMessagesByIdMappedFlow(
    private val upstream: Flow<List<MessageContentDb>>,
    private val repository: ChatRepositoryImpl
) : Flow<List<MessagesContentEntity>> {

    override suspend fun collect(collector: FlowCollector<List<MessagesContentEntity>>) {
        upstream.collect(ReadMessagesByIdMappedCollector(collector, repository))
    }
}
