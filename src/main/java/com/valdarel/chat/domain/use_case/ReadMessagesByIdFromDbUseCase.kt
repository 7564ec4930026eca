/*
 * Returns the stored messages of one chat as a flow of data-layer MessageContentDb rows, so this
 * domain class depends on the db package.
 */
package com.valdarel.chat.domain.use_case

import com.valdarel.chat.domain.ChatRepository
import com.valdarel.chat.data.db.MessageContentDb
import kotlinx.coroutines.flow.Flow

class ReadMessagesByIdFromDbUseCase(private val repository: ChatRepository) {

    operator fun invoke(chatId: Long): Flow<List<MessageContentDb>> = repository.readMessagesByIdFromDb(chatId)
}
