/*
 * Shows a chat's messages in one list with two row kinds, chosen per message by whether it is the
 * user's own, and requests the next page as binding nears the end of a full page. The owner sets
 * the chat-level fields and the callback properties, which rows read when bound or through
 * forwarding lambdas.
 */
package com.valdarel.chat.presentation.adapters.messages_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.chat.databinding.OwnChatItemBinding
import com.valdarel.chat.databinding.UserChatItemBinding
import com.valdarel.chat.domain.entity.MessagesContentEntity

class RecyclerViewAdapterMessages :
    ListAdapter<MessagesContentEntity, RecyclerView.ViewHolder>(MessagesItemComparator()),
    RViewAdapterMessagesCallback {

    /**
     * Plain fields read at bind time; changing them does not rebind rows already on screen.
     */
    var isGroup = false
    var authorId: Int? = null
    var chatAvatar: String? = null
    var chatName: String? = null

    override var pickCurrentMessage: (MessagesContentEntity) -> Unit = {}
    override var loadNewPage: () -> Unit = {}
    override var makeMessageRead: (Long, Long) -> Unit = { _, _ -> }
    override var openUser: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layerInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            OwnMessagesViewHolder.Companion.getViewType().type -> {
                val binding = OwnChatItemBinding.inflate(layerInflater, parent, false)
                OwnMessagesViewHolder(binding)
            }

            UserMessagesViewHolder.Companion.getViewType().type -> {
                val binding = UserChatItemBinding.inflate(layerInflater, parent, false)
                // The lambdas read the adapter's properties on each call, so callbacks assigned
                // after the holder is created still reach it.
                UserMessagesViewHolder(
                    binding,
                    { l, l1 -> makeMessageRead(l, l1) },
                    { openUser(it) }
                )
            }

            else -> {
                throw RuntimeException("Unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws IllegalArgumentException for a holder outside the bind contract.
        require(holder is MessagesHolder)
        val message = getItem(position)
        loadNewPage(position)
        (holder as MessagesHolder).bind(message, isGroup, authorId, chatAvatar, chatName)
    }

    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        // Any value other than true selects the other user's row.
        return when (message.myId) {
            true -> OwnMessagesViewHolder.Companion.getViewType().type
            else -> UserMessagesViewHolder.Companion.getViewType().type
        }
    }

    // Requests the next page when the bound position nears the end of a full page
    private fun loadNewPage(position: Int) {
        // With 30 items, positions 26 to 29 trigger a load; lists under 30 items never do, and
        // each bind in that range invokes the callback again.
        if (position > itemCount - ITEM_BEFORE_LOADING && itemCount >= PAGE_SIZE) {
            loadNewPage.invoke()
        }
    }

    companion object {
        private const val ITEM_BEFORE_LOADING = 5
        private const val PAGE_SIZE = 30
    }

    enum class ViewType(val type: Int) {
        VIEW_TYPE_OWN(100),
        VIEW_TYPE_USER(101)
    }
}
