/*
 * Decodes each text frame as an OnlineReadMessageDto with the repository's Json and forwards it
 * downstream.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineReadMessageDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.serializer

class OnlineReadMessageCollector(
    private val downstream: FlowCollector<OnlineReadMessageDto>,
    private val repository: ChatRepositoryImpl
): FlowCollector<String>{
    override suspend fun emit(value: String) {
        // serializer() takes its type from the downstream element type. A malformed frame throws
        // out of emit.
        downstream.emit(repository.json.decodeFromString(repository.json.serializersModule.serializer(), value))
    }
}
