// Part of the stand-in backend (see StubBackend.kt): Chats, messages and the STOMP websocket.
package stub.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/*
 * State: "chats" {chat_id, is_group, chat_name, chat_avatar, event_id, participants[]} and "chat_messages"
 * {message_id, chat_id, author_id, content, created_at, read_by[]}. A message is read for its author once anyone
 * else has read it, for anyone else once they have.
 */
fun StubBackend.chatRoutes() {
    chatRoute("GET", "/api/v1.1/chat") {
        val me = userOf(request) ?: return@chatRoute error(401, "Unauthorized")
        val page = query("page")?.toIntOrNull() ?: 0
        val size = query("size")?.toIntOrNull() ?: 20
        val rows = list("chats").filter { me in chatParticipants(it) }
            .map { chatRowFor(it, me) }
            .sortedByDescending { it.str("last_message_time") ?: "" }
        json(JsonObject(mapOf("content" to rows.drop(page * size).take(size).toJson())))
    }

    chatRoute("GET", "/api/v1.1/chat/message/{chat}") {
        val me = userOf(request) ?: return@chatRoute error(401, "Unauthorized")
        val chat = chatOf(path("chat").toLongOrNull()) ?: return@chatRoute error(404, "Chat not found")
        if (me !in chatParticipants(chat)) return@chatRoute error(403, "Not a participant of the chat")
        val page = query("page")?.toIntOrNull() ?: 0
        val size = query("size")?.toIntOrNull() ?: 30
        val messages = chatMessages(chat).sortedByDescending { it.chatLong("message_id") }
            .drop(page * size).take(size).map { chatMessageFor(it, me) }
        json(JsonObject(mapOf("content" to messages.toJson())))
    }

    chatRoute("GET", "/api/v1/chat/message/unread/count") {
        val me = userOf(request) ?: return@chatRoute error(401, "Unauthorized")
        val count = list("chats").filter { me in chatParticipants(it) }.sumOf { chatUnread(it, me) }
        json(JsonObject(mapOf("unread_message_count" to JsonPrimitive(count))))
    }

    chatRoute("PATCH", "/api/v1/chat/message/{chat}/{message}/read") {
        val me = userOf(request) ?: return@chatRoute error(401, "Unauthorized")
        val chat = chatOf(path("chat").toLongOrNull()) ?: return@chatRoute error(404, "Chat not found")
        if (me !in chatParticipants(chat)) return@chatRoute error(403, "Not a participant of the chat")
        val messages = list("chat_messages")
        val index = messages.indexOfFirst {
            it.chatLong("message_id") == path("message").toLongOrNull() && it.chatLong("chat_id") == chat.chatLong("chat_id")
        }
        if (index < 0) return@chatRoute error(404, "Message not found")
        val message = messages[index]
        val readBy = chatReaders(message)
        if (me !in readBy) {
            messages[index] = message.with("read_by" to (readBy + me))
            // The author sees the mark at once.
            stomp.publish("/topic/${message.int("author_id")}/read",
                JsonObject(mapOf("message_id" to JsonPrimitive(message.chatLong("message_id")))))
        }
        status(200)
    }

    chatRoute("POST", "/api/v1/chat") {
        val me = userOf(request) ?: return@chatRoute error(401, "Unauthorized")
        val other = body.int("invited_user_id") ?: return@chatRoute error(400, "invited_user_id is required")
        if (other == me) return@chatRoute error(400, "A chat needs another user")
        if (chatUser(other) == null) return@chatRoute error(404, "User not found")
        val chats = list("chats")
        val existing = chats.firstOrNull { it["is_group"] != JsonPrimitive(true) && chatParticipants(it).toSet() == setOf(me, other) }
        val chat = existing ?: JsonObject(emptyMap()).with(
            "chat_id" to (chats.maxOfOrNull { it.chatLong("chat_id") ?: 0 } ?: 0) + 1, "is_group" to false,
            "chat_name" to null, "chat_avatar" to null, "event_id" to null, "participants" to listOf(me, other)
        ).also { chats += it }
        json(JsonObject(mapOf("chat_id" to JsonPrimitive(chat.chatLong("chat_id")))), if (existing == null) 201 else 200)
    }

    // The STOMP endpoint (BuildConfig.WS_URL): a websocket upgrade on the same server.
    chatRoute("GET", "/api/v1/ws") {
        MockResponse().withWebSocketUpgrade(stomp.Session(userOf(request)))
    }
}

/**
 * A chat route that a test can make fail: while list("chat_faults") holds {request: "METHOD path", status} it answers
 * that status, {request} alone drops the connection (the app sees no network).
 */
private fun StubBackend.chatRoute(method: String, path: String, handler: Call.() -> MockResponse) = route(method, path) {
    val fault = list("chat_faults").firstOrNull { it.str("request") == "$method ${request.requestUrl!!.encodedPath}" }
    when {
        fault == null -> handler()
        fault.int("status") != null -> error(fault.int("status")!!, "Unavailable")
        else -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
    }
}

internal fun JsonObject.chatLong(key: String): Long? = (this[key] as? JsonPrimitive)?.content?.toLongOrNull()

internal fun chatParticipants(chat: JsonObject): List<Int> = chat["participants"]?.jsonArray?.map { it.jsonPrimitive.content.toInt() }.orEmpty()

internal fun chatReaders(message: JsonObject): List<Int> = message["read_by"]?.jsonArray?.map { it.jsonPrimitive.content.toInt() }.orEmpty()

internal fun StubBackend.chatOf(id: Long?): JsonObject? = list("chats").firstOrNull { it.chatLong("chat_id") == id }

internal fun StubBackend.chatUser(id: Int?): JsonObject? = list("users").firstOrNull { it.int("user_id") == id }

internal fun StubBackend.chatMessages(chat: JsonObject): List<JsonObject> =
    list("chat_messages").filter { it.chatLong("chat_id") == chat.chatLong("chat_id") }

private fun StubBackend.chatUnread(chat: JsonObject, me: Int): Int =
    chatMessages(chat).count { it.int("author_id") != me && me !in chatReaders(it) }

/** The time form the app parses: yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' in UTC. */
internal fun chatTimeNow(): String =
    ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"))

/** A message as MessagesContentDto reads it, seen by [viewer]. */
internal fun StubBackend.chatMessageFor(message: JsonObject, viewer: Int): JsonObject {
    val authorId = message.int("author_id")
    val author = chatUser(authorId)
    val readers = chatReaders(message)
    val isRead = if (authorId == viewer) readers.any { it != authorId } else viewer in readers
    return JsonObject(mapOf(
        "author" to JsonObject(mapOf(
            "author_id" to authorId.toJson(),
            "avatar_url" to author?.str("avatar").toJson(),
            "firstname" to author?.str("first_name").toJson(),
            "lastname" to author?.str("last_name").toJson(),
            "username" to author?.str("username").toJson(),
            "userStatus" to (if (author == null || author["deleted"] == JsonPrimitive(true)) "DELETED" else "ENABLED").toJson()
        )),
        "chat_id" to message["chat_id"].toJson(),
        "content" to message["content"].toJson(),
        "created_at" to message["created_at"].toJson(),
        "message_id" to message["message_id"].toJson(),
        "is_read" to isRead.toJson()
    ))
}

/** A chat as AvailableChatsContent reads it, for [me]: a single chat is named after the other participant. */
private fun StubBackend.chatRowFor(chat: JsonObject, me: Int): JsonObject {
    val isGroup = chat["is_group"] == JsonPrimitive(true)
    val last = chatMessages(chat).maxByOrNull { it.chatLong("message_id") ?: 0 }
    val otherId = if (isGroup) chat.int("author_id") else chatParticipants(chat).firstOrNull { it != me }
    val other = chatUser(otherId)
    return JsonObject(mapOf(
        "last_message" to last?.get("content").toJson(),
        "chat_id" to chat["chat_id"].toJson(),
        "last_message_time" to last?.get("created_at").toJson(),
        "unread_message_count" to chatUnread(chat, me).toJson(),
        "chat_avatar" to (if (isGroup) chat.str("chat_avatar") else other?.str("avatar")).toJson(),
        "is_group" to isGroup.toJson(),
        "chat_name" to (if (isGroup) chat.str("chat_name") else other?.str("username")).toJson(),
        "author_name" to other?.str("first_name").toJson(),
        "author_surname" to other?.str("last_name").toJson(),
        "is_second_participant_online" to (!isGroup && otherId != null && stomp.isOnline(otherId)).toJson(),
        "author_id" to otherId.toJson(),
        "event_id" to chat["event_id"].toJson(),
        "second_participant_status" to (if (other == null || other["deleted"] == JsonPrimitive(true)) "DELETED" else "ENABLED").toJson()
    ))
}
