/*
 * Room access to stored messages, where inserts replace rows sharing a primary key.
 */
package com.valdarel.chat.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOneMessage(messageList: MessageContentDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessageList(messageList: List<MessageContentDb>)

    /**
     * Offset 20 with limit 20 yields the 21st to 40th highest messageId in the chat, and the Flow
     * re-emits when the table changes.
     */
    @Query("SELECT * FROM MessageContentDb WHERE chatId = :chatId ORDER BY messageId DESC LIMIT :limit OFFSET :offset")
    fun getMessagesByChatId(chatId: Long, limit: Int, offset: Int): Flow<List<MessageContentDb>>
}
