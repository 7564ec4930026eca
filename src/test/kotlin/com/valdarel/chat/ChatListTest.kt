/*
 * Opens user 1's chat tab and checks the first two rows. A ChatPeer for user 2 then drives live
 * changes. While the peer is connected the online dot shows. Its message replaces the row's last
 * message and raises the unread count. A swipe is simulated by calling the layout's refresh
 * listener, and recorded requests are counted before and after to detect the reload. Rows are read
 * through view holders by adapter position, so they must be bound before any check.
 */
package com.valdarel.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.chat.presentation.fragments.AllUsersListFragment
import com.valdarel.chat.presentation.fragments.MessagesFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.screenshot
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.with

/** The chat tab: the signed-in user's chats with last message, unread count and online status, kept live over STOMP. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatListTest {
    @get:Rule
    val backend = Backend()

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun chatsShowLastMessageUnreadCountAndOnlineStatusLive() {
        // Six fraction digits of a second are read as such, not as milliseconds.
        val messages = backend.stub.list("chat_messages")
        // If this timestamp's fraction were read as milliseconds, 912345 would add about fifteen
        // minutes, and the HH:mm check below would no longer match 09:06.
        messages[3] = messages[3].with("created_at" to "2026-01-10T09:06:59.912345Z")
        val activity = openChatTab(1)
        val list = activity.findViewById<RecyclerView>(R.id.allUsersListRecyclerView)
        // Waiting until position 1 is bound means both rows checked below exist.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.row(0)
        assertEquals("Борис Ким", row.text(R.id.tv_userName))
        assertEquals("Там будет весело", row.text(R.id.tv_message))
        assertEquals("2", row.text(R.id.tv_not_read_message))
        // The expected time is the same instant converted to the device's zone, so the check holds
        // in any time zone.
        val sent = java.time.ZonedDateTime.parse("2026-01-10T09:06:00Z").withZoneSameInstant(java.time.ZoneId.systemDefault())
        assertEquals(sent.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), row.text(R.id.tv_time))
        assertEquals("Новогодняя вечеринка", list.row(1).text(R.id.tv_userName))
        // The online dot is hidden before any peer connects.
        assertEquals(View.GONE, row.findViewById<View>(R.id.online_status).visibility)

        // use closes the peer when the block ends, which is what turns the dot back to GONE
        // afterwards.
        ChatPeer(2).use { boris ->
            waitFor { list.row(0).findViewById<View>(R.id.online_status).visibility == View.VISIBLE }
            boris.send(1, "Ты где?")
            waitFor { list.row(0).text(R.id.tv_message) == "Ты где?" }
            // The peer's message raises the unread count from 2 to 3.
            assertEquals("3", list.row(0).text(R.id.tv_not_read_message))
            screenshot(activity.window.decorView, "chat_list")
        }
        waitFor { list.row(0).findViewById<View>(R.id.online_status).visibility == View.GONE }

        // A swipe reloads the unread count and the chats.
        val chatsLoaded = backend.stub.requests.count { it.startsWith("GET /api/v1.1/chat?") }
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Setting isRefreshing does not call the listener, so the private mListener field is read
        // by reflection and onRefresh is called directly.
        swipe.isRefreshing = true
        swipe.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitFor { backend.stub.requests.contains("GET /api/v1/chat/message/unread/count") }
        waitFor { backend.stub.requests.count { it.startsWith("GET /api/v1.1/chat?") } > chatsLoaded }

        list.row(0).performClick()
        waitFor { activity.shown() is MessagesFragment }
        // Tapping the first row opens the conversation for chat 1.
        assertEquals(1L, (activity.shown() as MessagesFragment).chatInfo.chatId)
        // The list's pages stay with it, under the conversation.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AllUsersListFragment })
    }
}
