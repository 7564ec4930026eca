/*
 * Casts each upstream value to a list of stored message rows and converts every row with the
 * repository's mapper. The owner flag comes from the token's user id, converted to Long. The
 * resulting entity list is emitted downstream in the same order.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.domain.entity.MessagesContentEntity
import kotlinx.coroutines.flow.FlowCollector

class ReadMessagesByIdMappedCollector<T>(
    private val downstream: FlowCollector<List<MessagesContentEntity>>,
    private val repository: ChatRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val listThreatDb = value as List<MessageContentDb>
        val modifiedList = listThreatDb.map { mapMessagesDbToMessagesEntity(it) }
        downstream.emit(modifiedList)
    }

    private fun mapMessagesDbToMessagesEntity(thread: MessageContentDb): MessagesContentEntity {
        return repository.mapper.mapMessagesContentDbToEntity(
            db = thread,
            myId = repository.token.userId?.toLong()
        )
    }
}
