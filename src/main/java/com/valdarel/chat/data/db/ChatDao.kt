package com.valdarel.chat.data.db

import kotlinx.coroutines.flow.Flow

interface ChatDao {

    suspend fun insertOneMessage(messageList: MessageContentDb)

    suspend fun insertMessageList(messageList: List<MessageContentDb>)

    /**
     * Not suspending: rows come through the returned Flow, paged by limit and offset.
     */
    fun getMessagesByChatId(chatId: Long, limit: Int, offset: Int): Flow<List<MessageContentDb>>
}
