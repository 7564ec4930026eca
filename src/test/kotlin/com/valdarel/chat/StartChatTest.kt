/*
 * Adds user vera (3) and makes her and anna (1) follow each other, as the profile's message button
 * needs. Anna opens vera's profile and presses the button once it shows. The test then checks
 * three things: the stub holds a new chat of users 1 and 3, the conversation opened has that
 * chat's id, and its history was requested.
 */
package com.valdarel.chat

import android.view.View
import com.valdarel.chat.presentation.fragments.MessagesFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.waitFor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.chatParticipants

/** Start a chat: a friend's profile (mutual followers) offers "message", which creates the chat (POST /api/v1/chat) and opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChatTest {
    @get:Rule
    val backend = Backend()

    /**
     * Numbers stay JSON numbers and anything else becomes a string via toString, so "user_id" to 3
     * gives 3, not "3".
     */
    private fun json(vararg pairs: Pair<String, Any>) = JsonObject(pairs.associate { (k, v) ->
        k to (if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString())) })

    @Test
    fun messageOnAFriendsProfileCreatesTheChatAndOpensIt() {
        backend.stub.list("users") += json("user_id" to 3, "username" to "vera", "email" to "vera@mail.test",
            "password" to "secret12", "first_name" to "Вера", "last_name" to "Лис")
        // Two subscriptions, one each way, make anna and vera mutual followers.
        backend.stub.list("subscriptions") += json("follower_user_id" to 1, "following_user_id" to 3)
        backend.stub.list("subscriptions") += json("follower_user_id" to 3, "following_user_id" to 1)
        val activity = startSignedIn(1)
        activity.goToProfileAnotherUser(3)
        // Null-safe at each step because the profile's view may not exist yet; isShown also needs
        // every ancestor to be visible.
        waitFor { activity.shown()?.view?.findViewById<View>(com.valdarel.personal_profile.R.id.btn_message)?.isShown == true }
        activity.shown()!!.requireView().findViewById<View>(com.valdarel.personal_profile.R.id.btn_message).performClick()

        waitFor { activity.shown() is MessagesFragment }
        // The newest row of chats is the one the button's POST created.
        val chat = backend.stub.list("chats").last()
        assertEquals(listOf(1, 3), chatParticipants(chat))
        // chat_id's JSON text is parsed as a number here, so it must be stored unquoted.
        assertEquals(chat["chat_id"].toString().toLong(), (activity.shown() as MessagesFragment).chatInfo.chatId)
        waitFor { backend.stub.requests.any { it.startsWith("GET /api/v1.1/chat/message/${chat["chat_id"]}?") } }
    }
}
