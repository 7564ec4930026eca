/*
 * Shows one chat's messages in a list anchored to the bottom. It sets up a reversed
 * LinearLayoutManager, a top-space decoration and the message adapter, and passes chat settings
 * and callbacks on to that adapter. addObserver turns each emitted list into filtered, sorted
 * adapter data and decides where to scroll. ChatScrollController keeps state across emissions: it
 * picks the initial position while firstStart holds, then later positions from list-size changes.
 */
package com.valdarel.chat.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.chat.R
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.presentation.adapters.messages_adapter.RViewAdapterMessagesCallback
import com.valdarel.chat.presentation.adapters.messages_adapter.RecyclerViewAdapterMessages
import com.valdarel.chat.utils.ChatScrollController
import com.valdarel.chat.utils.ScrollController
import com.valdarel.tribe.core.TopSpaceItemDecoration
import com.valdarel.tribe.core.domain.observeWithLifecycleResume
import kotlinx.coroutines.flow.Flow

class MessageRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), RViewAdapterMessagesCallback {

    /**
     * reverseLayout=true puts adapter position 0 at the bottom. With the descending sort in
     * addObserver, the newest message sits at the bottom, and scrolling to 0 shows it.
     */
    private val layout = LinearLayoutManager(context, VERTICAL, true)
    private val messagesAdapter = RecyclerViewAdapterMessages()
    /**
     * The pixel size of the iv_title_height dimension, handed to the top-space decoration.
     */
    private val spacing = resources.getDimensionPixelSize(R.dimen.iv_title_height)
    private val itemDecoration = TopSpaceItemDecoration(spacing)
    private val scrollController: ScrollController<MessagesContentEntity> = ChatScrollController()
    /**
     * Stays true until the first non-empty unfiltered emission. It chooses computePosition over
     * computeRuntimePosition.
     */
    private var firstStart = true

    init {
        addItemDecoration(itemDecoration)
        setLayoutManager(layout)
        setAdapter(messagesAdapter)
    }

    fun setParam(isGroup: Boolean, authorId: Int?, chatAvatar: String?, chatName: String?) {
        messagesAdapter.isGroup = isGroup
        messagesAdapter.authorId = authorId
        messagesAdapter.chatAvatar = chatAvatar
        messagesAdapter.chatName = chatName
    }

    /**
     * These four callbacks keep no state of their own: reads and writes go straight to the
     * adapter's fields, so the adapter holds the only copy.
     */
    override var pickCurrentMessage: (MessagesContentEntity) -> Unit
        get() = messagesAdapter.pickCurrentMessage
        set(value) {
            messagesAdapter.pickCurrentMessage = value
        }
    override var loadNewPage: () -> Unit
        get() = messagesAdapter.loadNewPage
        set(value) {
            messagesAdapter.loadNewPage = value
        }

    override var makeMessageRead: (Long, Long) -> Unit
        get() = messagesAdapter.makeMessageRead
        set(value) {
            messagesAdapter.makeMessageRead = value
        }

    override var openUser: (Int) -> Unit
        get() = messagesAdapter.openUser
        set(value) {
            messagesAdapter.openUser = value
        }

    fun addObserver(
        chatId: Long?,
        owner: LifecycleOwner,
        flow: Flow<List<MessagesContentEntity>>,
        unreadMessagesCount: (Int) -> Unit
    ) {
        flow.observeWithLifecycleResume(owner) { contentEntityListNotFiltered ->

            val contentEntityList = contentEntityListNotFiltered
                .filter {
                    // A null chatId matches nothing, so the whole list becomes empty. The
                    // descending messageId sort puts the newest message at index 0.
                    chatId != null && it.chatId == chatId
                }.sortedByDescending { it.messageId }

            // Counts unread messages not sent by the user (myId false). For example, 5 messages
            // with 2 own and 1 of the other 3 unread report 1.
            val unreadMessages = contentEntityList.filter { !it.myId }
            val unRead = unreadMessages.filter { !it.isRead }
            unreadMessagesCount(unRead.size)

            messagesAdapter.submitList(contentEntityList)

            if (firstStart) {
                Log.d("myTest", "firstStart contentEntityList count " + contentEntityListNotFiltered.size)
                // The scroll is posted to the view's queue instead of running inside the
                // collector. The index refers to the filtered, sorted list.
                post {
                    scrollToPosition(scrollController.computePosition(contentEntityList))
                }
            } else {
                post {
                    Log.d("myTest", "NOT firstStart")
                    // A null result leaves the current scroll position unchanged.
                    scrollController.computeRuntimePosition(contentEntityList)?.let {
                        scrollToPosition(it)
                    }
                }
            }
            // This checks the unfiltered list. An emission holding only other chats' messages also
            // ends the first-start phase, while empty emissions keep it going.
            if (contentEntityListNotFiltered.isNotEmpty()) {
                firstStart = false
            }
        }
    }
}
