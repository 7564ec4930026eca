/*
 * Declares the chat data operations that the use cases wrap one to one. Loading and observing are
 * split: a suspend call such as loadAllAvailableChats, loadUnreadMessagesCount, initSession or
 * connectOnlineSingleStatus fetches or connects, and a separate non-suspend getter returns the
 * StateFlow, SharedFlow or Flow that carries the result. Callers therefore collect the getter and
 * trigger its loader as two steps. Only readMessagesByIdFromDb returns a data-layer type,
 * MessageContentDb.
 */
package com.valdarel.chat.domain

import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.domain.entity.AvailableChatsEntity
import com.valdarel.chat.domain.entity.CheckNewMessagesEntity
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.domain.entity.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ChatRepository {

    suspend fun loadAllAvailableChats(offset: Int, limit: Int): List<AvailableChatsEntity>

    fun getAllAvailableChats(): StateFlow<List<AvailableChatsEntity>>

    /**
     * True when the page came from the server, so the caller may ask for the next one.
     */
    suspend fun loadMessagesByChatId(chatNumber: Long, page: Int, unreadMessagesCount: Int): Boolean

    fun getMessagesByChatId(): Flow<List<MessagesContentEntity>>

    fun readMessagesByIdFromDb(chatId: Long): Flow<List<MessageContentDb>>

    fun cleanMessageFlow()

    suspend fun sendMessage(chatNumber: Long, text: String)

    suspend fun makeMessageRead(chatId: Long, messageId: Long)

    suspend fun loadUnreadMessagesCount()

    fun getUnreadMessagesCount(): StateFlow<Int>

    suspend fun initSession()

    fun sessionState(): StateFlow<SessionState>

    /**
     * Takes an Int id, while the all-users status map is keyed by Long.
     */
    suspend fun connectOnlineSingleStatus(id: Int)

    fun observeOnlineSingleStatus(): SharedFlow<Boolean>

    suspend fun launchObserveOnlineAllUsersStatus()

    fun observeOnlineAllUsersStatus(): Flow<Map<Long, Boolean>>

    fun observeNewMessage(): Flow<Map<Long, CheckNewMessagesEntity>>
}
