/*
 * Decodes each text frame as an OnlineStatusDto with the repository's Json and forwards it
 * downstream.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.OnlineStatusDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.serializer

class OnlineStatusCollector(
    private val downstream: FlowCollector<OnlineStatusDto>,
    private val repository: ChatRepositoryImpl
): FlowCollector<String>{
    override suspend fun emit(value: String) {
        // serializer() takes its type from the downstream element type. A malformed frame throws
        // here.
        downstream.emit(repository.json.decodeFromString(repository.json.serializersModule.serializer(), value))
    }
}
