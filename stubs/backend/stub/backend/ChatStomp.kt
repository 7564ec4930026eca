// Part of the stand-in backend (see StubBackend.kt): the chat's STOMP 1.2 broker over the websocket of ChatRoutes.kt.
package stub.backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

private val brokers: MutableMap<StubBackend, ChatStomp> = Collections.synchronizedMap(WeakHashMap())

/** The STOMP broker of this backend: sessions, their subscriptions and who is online. */
val StubBackend.stomp: ChatStomp get() = brokers.getOrPut(this) { ChatStomp(this) }

/**
 * Topics: /topic/{user}/messages (new messages of the user's chats), /topic/{user}/read (the user's messages read
 * by another), /topic/{user}/connection (the user going on- or offline). A SEND to /app/chat/{chat} with
 * {chat_id, content} stores a message from the session's user and delivers it to every participant.
 */
class ChatStomp(private val stub: StubBackend) {
    private val sessions = CopyOnWriteArrayList<Session>()
    private val messageIds = AtomicLong()

    fun isOnline(userId: Int): Boolean = sessions.any { it.connected && it.userId == userId }

    /** Closes every session, as a server going away does. */
    fun dropAll() = sessions.forEach { it.drop() }

    /** Delivers [body] to every subscription to [destination]. */
    fun publish(destination: String, body: JsonElement) {
        sessions.forEach { it.deliver(destination) { body } }
    }

    /** Stores a message from [userId] in [chatId] and delivers it to the participants; false if they may not. */
    fun post(userId: Int, chatId: Long?, content: String?): Boolean {
        val delivered = synchronized(stub) {
            val chat = stub.chatOf(chatId) ?: return false
            if (userId !in chatParticipants(chat) || content.isNullOrBlank()) return false
            val messages = stub.list("chat_messages")
            val message = JsonObject(emptyMap()).with(
                "message_id" to (messages.maxOfOrNull { it.chatLong("message_id") ?: 0 } ?: 0) + 1,
                "chat_id" to chatId, "author_id" to userId, "content" to content,
                "created_at" to chatTimeNow(), "read_by" to listOf(userId)
            )
            messages += message
            chatParticipants(chat).associateWith { stub.chatMessageFor(message, it) }
        }
        delivered.forEach { (user, body) -> publish("/topic/$user/messages", body) }
        return true
    }

    private fun connection(userId: Int, online: Boolean) = publish("/topic/$userId/connection",
        JsonObject(mapOf("user_id" to JsonPrimitive(userId), "online" to JsonPrimitive(online))))

    /** One websocket; [upgradeUser] is the user of the upgrade request, CONNECT's Authorization may name it too. */
    inner class Session(private val upgradeUser: Int?) : WebSocketListener() {
        @Volatile var userId: Int? = upgradeUser
        @Volatile var connected = false
        private var socket: WebSocket? = null
        private val subscriptions = ConcurrentHashMap<String, String>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            sessions += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = parseFrame(text) ?: return
            val (command, headers, body) = frame
            stub.requests += "STOMP $command${headers["destination"]?.let { " $it" } ?: ""}"
            when (command) {
                "CONNECT", "STOMP" -> {
                    userId = headers["Authorization"]?.substringAfter("access-", "")?.toIntOrNull() ?: upgradeUser
                    if (userId == null) {
                        send("ERROR", mapOf("message" to "Unauthorized"), "")
                        webSocket.close(1008, "Unauthorized")
                        return
                    }
                    send("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0"), "")
                    connected = true
                    connection(userId!!, true)
                }
                "SUBSCRIBE" -> {
                    val id = headers["id"] ?: return
                    val destination = headers["destination"] ?: return
                    subscriptions[id] = destination
                    // A new subscriber to a user's connection topic learns the user's state at once.
                    Regex("/topic/(\\d+)/connection").matchEntire(destination)?.let {
                        val user = it.groupValues[1].toInt()
                        deliver(destination) { JsonObject(mapOf("user_id" to JsonPrimitive(user), "online" to JsonPrimitive(isOnline(user)))) }
                    }
                }
                "UNSUBSCRIBE" -> headers["id"]?.let { subscriptions.remove(it) }
                "SEND" -> {
                    val chatId = Regex("/app/chat/(\\d+)").matchEntire(headers["destination"].orEmpty())?.groupValues?.get(1)?.toLong()
                    val json = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(body) as JsonObject }.getOrNull()
                    userId?.let { post(it, chatId, json?.str("content")) }
                }
            }
            headers["receipt"]?.let { send("RECEIPT", mapOf("receipt-id" to it), "") }
            if (command == "DISCONNECT") gone()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            gone()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()

        fun drop() {
            socket?.close(1001, "Going away")
            gone()
        }

        private fun gone() {
            if (!sessions.remove(this)) return
            val user = userId
            if (connected && user != null && !isOnline(user)) connection(user, false)
            connected = false
        }

        fun deliver(destination: String, body: () -> JsonElement) {
            if (!connected) return
            subscriptions.filterValues { it == destination }.keys.forEach { id ->
                send("MESSAGE", mapOf("destination" to destination, "subscription" to id,
                    "message-id" to messageIds.incrementAndGet().toString(), "content-type" to "application/json"), body().toString())
            }
        }

        private fun send(command: String, headers: Map<String, String>, body: String) {
            val head = (headers + ("content-length" to body.toByteArray().size.toString()))
                .entries.joinToString("") { (k, v) -> "$k:$v\n" }
            socket?.send("$command\n$head\n$body\u0000")
        }
    }
}

/** A STOMP frame: command, headers (the first of a repeated name wins), body; null for a heart-beat. */
private fun parseFrame(text: String): Triple<String, Map<String, String>, String>? {
    val frame = text.trimStart('\r', '\n')
    if (frame.isEmpty()) return null
    val headEnd = Regex("\r?\n\r?\n").find(frame) ?: return null
    val lines = frame.substring(0, headEnd.range.first).split(Regex("\r?\n"))
    val headers = LinkedHashMap<String, String>()
    lines.drop(1).forEach { line ->
        val name = unescape(line.substringBefore(':'))
        if (name !in headers) headers[name] = unescape(line.substringAfter(':', ""))
    }
    val body = frame.substring(headEnd.range.last + 1).substringBeforeLast('\u0000')
    return Triple(lines.first(), headers, body)
}

private fun unescape(s: String): String =
    s.replace("\\r", "\r").replace("\\n", "\n").replace("\\c", ":").replace("\\\\", "\\")
