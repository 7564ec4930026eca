package com.valdarel.chat

import com.valdarel.chat.presentation.fragments.ChatFragment
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.presentation.adapters.messages_adapter.RecyclerViewAdapterMessages
import com.valdarel.chat.presentation.views.MessageRecyclerView
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.ChatInfoParcelize
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.tap
import com.valdarel.tribe.waitFor
import kotlinx.coroutines.runBlocking
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.sendText
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient
import org.koin.core.context.GlobalContext

/** Another user of the chat, on their own STOMP session to the stub (online while connected). */
class ChatPeer(userId: Int) : AutoCloseable {
    private val session: StompSession = runBlocking {
        StompClient(OkHttpWebSocketClient()).connect(
            chatBackend() + "/api/v1/ws",
            customStompConnectHeaders = mapOf("Authorization" to "Bearer access-$userId")
        )
    }

    fun send(chatId: Long, text: String) = runBlocking {
        session.sendText("/app/chat/$chatId", """{"chat_id":$chatId,"content":"$text"}""")
        Unit
    }

    override fun close() = runBlocking { session.disconnect() }
}

/** The backend the app talks to (its Retrofit base URL), without the trailing slash. */
fun chatBackend(): String = GlobalContext.get().get<okhttp3.HttpUrl>().toString().removeSuffix("/")

/** Signs [userId] in, starts the app on the feed and opens the chat tab from the bottom bar. */
fun openChatTab(userId: Int): MainActivity {
    val activity = startSignedIn(userId)
    tap(activity.findViewById(com.valdarel.tribe.R.id.chat_section))
    waitFor { activity.shown() is ChatFragment }
    return activity
}

/** The seed's chat of anna (1) with boris (2), as anna's chat list hands it to goToMessages. */
val annaWithBoris = ChatInfoParcelize(
    chatId = 1, chatAvatar = null, chatName = "boris", authorFullName = "Борис Ким", isGroup = false, authorId = 2,
    isOnline = false, unreadMessagesCount = 2
)

/** The messages the conversation screen lists, newest first. */
fun MainActivity.messages(): List<MessagesContentEntity> {
    val list = findViewById<MessageRecyclerView>(R.id.currentChatRecyclerView)
    val adapter = list.adapter as RecyclerViewAdapterMessages
    return adapter.currentList
}
