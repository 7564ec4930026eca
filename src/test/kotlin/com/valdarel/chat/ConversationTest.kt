/*
 * Runs anna's chat with boris end to end against the stub backend. The first test opens the chat
 * and checks the history request and the read marks on boris's unread messages. It then sends a
 * message, watches boris read and answer it, and clears the unread counter by scrolling down. The
 * second test loads the chat once, breaks the history request and the websocket handshake, drops
 * every STOMP session, and reopens the chat. It then expects the saved messages and a
 * bad-connection header. Both tests read the stub's tables and request log through stored,
 * borisReads and chatReaders.
 */
package com.valdarel.chat

import android.view.View
import android.widget.TextView
import com.valdarel.chat.presentation.fragments.MessagesFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.screenshot
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.chatReaders
import stub.backend.stomp

/** A conversation (goToMessages): history, sending and receiving over STOMP, read marks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationTest {
    /**
     * The rule provides the stub backend: stub.list gives its named tables, which tests read and
     * append to, and stub.requests logs each request the app makes as "METHOD path?query".
     */
    @get:Rule
    val backend = Backend()

    /**
     * first throws if no row has this message_id, so it is only called once the message is known
     * to exist, inside or after a waitFor.
     */
    private fun stored(id: Long) = backend.stub.list("chat_messages").first { it["message_id"] == JsonPrimitive(id) }

    /** Boris reads message [id] as his app would. */
    private fun borisReads(id: Long) = OkHttpClient().newCall(
        Request.Builder().url(chatBackend() + "/api/v1/chat/message/1/$id/read")
            .header("Authorization", "Bearer access-2").patch(ByteArray(0).toRequestBody()).build()
    ).execute().close()

    @Test
    fun historyThenSendReceiveAndReadMarks() {
        // Signs in as anna, who is user 1.
        val activity = startSignedIn(1)
        activity.goToMessages(annaWithBoris)
        // The history is loaded once three rows are listed; the list is newest first, so first()
        // is the latest message.
        waitFor { activity.messages().size == 3 }
        assertEquals("Там будет весело", activity.messages().first().content)
        // The logged request carries its query, so this pins the first page with a size of 30.
        assertTrue(backend.stub.requests.contains("GET /api/v1.1/chat/message/1?page=0&size=30"))
        // Boris's two unread messages are marked read as they show.
        waitFor { 1 in chatReaders(stored(3)) && 1 in chatReaders(stored(4)) }
        // The stub has recorded the reads, and now the screen's own copies must turn isRead too.
        waitFor { activity.messages().all { it.isRead } }
        // The header shows chatName prefixed with "@".
        assertEquals("@boris", activity.findViewById<TextView>(R.id.tv_nick_name).text.toString())

        activity.findViewById<TextView>(R.id.et_message).text = "Иду!"
        activity.findViewById<View>(R.id.iV_send_message).performClick()
        // A new message goes to the front because the list is newest first.
        waitFor { activity.messages().firstOrNull()?.content == "Иду!" }
        val sent = activity.messages().first()
        // myId marks it as anna's own, and isRead stays false until boris reads it.
        assertTrue(sent.myId && !sent.isRead)
        // The stored row has author 1, so the message reached the stub as anna's.
        assertEquals(JsonPrimitive(1), stored(sent.messageId)["author_id"])
        assertEquals("", activity.findViewById<TextView>(R.id.et_message).text.toString())

        // Boris reads it and answers.
        borisReads(sent.messageId)
        // The PATCH above goes straight to the backend, and the read mark then reaches anna's open
        // screen without a reload.
        waitFor { activity.messages().first().isRead }
        // use closes boris's session right after sending; the message goes over STOMP to
        // /app/chat/1.
        ChatPeer(2).use { it.send(1, "Жду") }
        waitFor { activity.messages().firstOrNull()?.content == "Жду" }
        // It comes in below the shown rows: the screen counts it unread until scrolled down to.
        val unread = activity.findViewById<TextView>(R.id.tv_unread_message_count)
        // The answer arrives below the visible rows, so the counter shows 1.
        waitFor { unread.visibility == View.VISIBLE && unread.text.toString() == "1" }
        activity.findViewById<View>(R.id.iv_scroll_down).performClick()
        // Scrolling down shows the answer, and that marks it read for user 1 in the stub.
        waitFor { 1 in chatReaders(stored(activity.messages().first().messageId)) }
        waitFor { unread.visibility == View.GONE }
        // Saves an image of the whole window under the name "conversation".
        screenshot(activity.window.decorView, "conversation")
    }

    @Test
    fun offlineTheHistoryComesFromTheSavedMessagesAndTheHeaderSaysBadConnection() {
        // The first visit with a working network shows the three messages before the screen is
        // left.
        val activity = startSignedIn(1)
        activity.goToMessages(annaWithBoris)
        waitFor { activity.messages().size == 3 }
        activity.popBackStack()
        waitFor { activity.shown() !is MessagesFragment }

        // The network goes: no history, no STOMP session.
        backend.stub.list("chat_faults") += JsonObject(mapOf("request" to JsonPrimitive("GET /api/v1.1/chat/message/1")))
        // Together with the fault just above, which names the history request without a status,
        // this one makes the websocket handshake answer 503.
        backend.stub.list("chat_faults") += JsonObject(mapOf("request" to JsonPrimitive("GET /api/v1/ws"), "status" to JsonPrimitive(503)))
        backend.stub.stomp.dropAll()
        // Counting history requests now lets the next wait prove the reopened screen asked again,
        // not an earlier visit.
        val asked = backend.stub.requests.count { it.startsWith("GET /api/v1.1/chat/message/1?") }
        activity.goToMessages(annaWithBoris)
        waitFor { backend.stub.requests.count { it.startsWith("GET /api/v1.1/chat/message/1?") } > asked }
        // Messages 2, 3 and 4 still appear although the history request fails.
        waitFor { activity.messages().map { it.messageId }.containsAll(listOf(2L, 3L, 4L)) }
        // Any of the three bad-connection texts is accepted as the header.
        val badConnection = listOf(R.string.bad_connection_one, R.string.bad_connection_two, R.string.bad_connection_three)
            .map { activity.getString(it) }
        waitFor { activity.findViewById<TextView>(R.id.tv_nick_name).text.toString() in badConnection }
    }
}
