/*
 * Opens anna's chat with boris and then its search screen from the search icon, and checks the
 * results against the chat's saved messages. The header names the partner by full name. An info
 * layout shows before results and hides once they come. The query "ВЕСЕЛ" finds "Там будет
 * весело", so matching ignores case. The count line is the found_Messages string plus the number,
 * and tapping a result returns to the conversation.
 */
package com.valdarel.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.chat.presentation.fragments.MessagesFragment
import com.valdarel.chat.presentation.fragments.SearchMessageInChatFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.shown
import com.valdarel.tribe.startSignedIn
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Search in a chat (goToSearchChat from the conversation): the chat's saved messages holding the text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchInChatTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun searchListsTheSavedMessagesOfTheChatWithTheTextAndATapGoesBack() {
        val activity = startSignedIn(1)
        activity.goToMessages(annaWithBoris)
        // Waits for the history to load before opening the search.
        waitFor { activity.messages().size == 3 }
        activity.findViewById<View>(R.id.searchMessage).performClick()
        waitFor { activity.shown() is SearchMessageInChatFragment }
        assertEquals("Борис Ким", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.infoLayout).visibility)

        activity.findViewById<EditText>(R.id.searchEditText).setText("ВЕСЕЛ")
        val results = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // itemCount alone is not enough: the ViewHolder is null until the row is laid out, and the
        // next line dereferences it.
        waitFor { results.adapter!!.itemCount == 1 && results.findViewHolderForAdapterPosition(0) != null }
        val row = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Там будет весело", row.findViewById<TextView>(R.id.Mail).text.toString())
        // The result row shows the author's username rather than the full name.
        assertEquals("boris", row.findViewById<TextView>(R.id.Name).text.toString())
        assertEquals(activity.getString(R.string.found_Messages) + " 1", activity.findViewById<TextView>(R.id.countFindMessage).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.infoLayout).visibility)

        activity.findViewById<EditText>(R.id.searchEditText).setText("Привет")
        // "Привет" matches two messages in this chat.
        waitFor { results.adapter!!.itemCount == 2 && results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.shown() is MessagesFragment }
    }
}
