/*
 * Declares the Retrofit calls for chat: listing the available chats page by page, loading one
 * chat's messages page by page, counting unread messages, and marking a single message read. Each
 * call is a suspend function that takes the raw Authorization header value and returns a Retrofit
 * Response, so callers check the status and body themselves.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.dto.UnreadMessagesCountDto
import com.valdarel.chat.data.dto.available_chat_dto.AvailableChatsDto
import com.valdarel.chat.data.dto.messages_dto.MessagesDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This interface describes the chat requests sent to the server via Retrofit.
 */


interface ChatService {

    @GET("/api/v1.1/chat")
    suspend fun loadAllAvailableChats(
        @Header(value = "Authorization") accessToken: String,
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int,
    ): Response<AvailableChatsDto>


    /**
     * The chat id fills the {chat_id} path segment, and page and size go as query parameters. The
     * listing and message calls use the v1.1 path, while the unread-count and read calls below use
     * v1.
     */
    @GET("/api/v1.1/chat/message/{chat_id}")
    suspend fun loadMessagesByChatId(
        @Header(value = "Authorization") accessToken: String,
        @Path("chat_id") chatId: Long,
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int,
    ): Response<MessagesDto>

    @GET("/api/v1/chat/message/unread/count")
    suspend fun loadUnreadMessagesCount(
        @Header(value = "Authorization") accessToken: String,
    ): Response<UnreadMessagesCountDto>

    @PATCH("/api/v1/chat/message/{chat_id}/{message_id}/read")
    suspend fun makeMessageRead(
        @Header(value = "Authorization") accessToken: String,
        @Path("chat_id") chatId: Long,
        @Path("message_id") messageId: Long,
    ): Response<Unit>

}
