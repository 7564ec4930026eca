/*
 * Turns each raw text frame into a MessagesContentDto and passes it on to the downstream
 * collector.
 */
package com.valdarel.chat.data

import android.util.Log
import com.valdarel.chat.data.dto.messages_dto.MessagesContentDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.serializer

class MessagesContentCollector(
    private val downstream: FlowCollector<MessagesContentDto>,
    private val repository: ChatRepositoryImpl
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        Log.d("myTest", "initSession collect $value")
        // The serializer comes from the repository's Json module for the inferred target type. A
        // frame that fails to decode throws, which ends the collection.
        downstream.emit(repository.json.decodeFromString(repository.json.serializersModule.serializer(), value))
    }

}
