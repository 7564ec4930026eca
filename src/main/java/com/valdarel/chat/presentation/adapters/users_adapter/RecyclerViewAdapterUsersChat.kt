/*
 * Binds pages of AvailableChatsEntity into chat-list rows for a paged RecyclerView. The host sets
 * the three click callbacks; until it does, each one is a no-op. Each bind chooses the group or
 * single-chat layout from isGroup, loads the matching avatar with Glide and attaches listeners.
 * Those listeners turn the row into a ChatInfoParcelize or an id for the host's callbacks.
 * DiffUtil matches rows by chatId and rebinds a row when any of its fields differ.
 */
package com.valdarel.chat.presentation.adapters.users_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.chat.R
import com.valdarel.chat.data.Mapper
import com.valdarel.chat.databinding.ChooseChatItemBinding
import com.valdarel.chat.domain.entity.AvailableChatsEntity
import com.valdarel.chat.domain.entity.UserStatus.DELETED
import com.valdarel.tribe.core.ChatInfoParcelize
import com.valdarel.tribe.core.placeHolder

/**
 * Chat rows: a tap on the row opens the chat, on a user's avatar their profile, on a group's
 * avatar its event.
 */
class RecyclerViewAdapterUsersChat :
    PagingDataAdapter<AvailableChatsEntity, RecyclerViewAdapterUsersChat.Holder>(ItemComparator()) {

    /**
     * The no-op defaults mean a tap made before the setters are called does nothing instead of
     * failing.
     */
    private var openChat: (ChatInfoParcelize) -> Unit = {}
    private var openUserProfile: (Int) -> Unit = {}
    private var openEvent: (Long) -> Unit = {}

    fun setOpenChat(openChat: (ChatInfoParcelize) -> Unit) {
        this.openChat = openChat
    }

    fun setOpenUserProfile(openUserProfile: (Int) -> Unit) {
        this.openUserProfile = openUserProfile
    }

    fun setOpenEvent(openEvent: (Long) -> Unit) {
        this.openEvent = openEvent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ChooseChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Null means a not-yet-loaded placeholder.
        val chat = getItem(position) ?: return
        holder.bind(chat)
    }

    inner class Holder(private val binding: ChooseChatItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chat: AvailableChatsEntity) = with(binding) {
            // A null isGroup counts as a single chat, both here and in toChatInfo.
            val isGroup = chat.isGroup == true
            val isDeleted = chat.secondParticipantStatus == DELETED
            tvUserName.text = if (isGroup) chat.chatName else chat.authorName
            tvMessage.text = chat.lastMessage
            tvTime.text = chat.lastMessageTime
            // A null count becomes 0, which hides the badge; for example, 3 shows the badge with
            // "3", and 0 hides it.
            val unread = chat.unreadMessageCount ?: 0
            tvNotReadMessage.isVisible = unread > 0
            tvNotReadMessage.text = unread.toString()
            // Only single chats show the online dot; groups never do.
            onlineStatus.isVisible = !isGroup && chat.isSecondParticipantOnline

            // Groups and single chats use different avatar views, and only one set is visible, so
            // a recycled row never shows both.
            cvGroupChatAvatar.isVisible = isGroup
            ivGroupChat.isVisible = isGroup
            ivSingleChatAvatar.isVisible = !isGroup
            if (isGroup) {
                Glide.with(root)
                    .load(chat.chatAvatarUrl)
                    .error(placeHolder("", root.context))
                    .into(ivGroupChatAvatar)
            } else {
                Glide.with(root)
                    .load(if (isDeleted) R.drawable.deleted_user_icon else chat.chatAvatarUrl)
                    .error(R.drawable.placeholder_photo)
                    .circleCrop()
                    .into(ivSingleChatAvatar)
            }

            // Listeners are set on every bind, so a recycled row reports the chat it shows now.
            root.setOnClickListener { openChat(chat.toChatInfo()) }
            ivSingleChatAvatar.setOnClickListener {
                // A deleted user, or a chat with no authorId, opens no profile.
                if (!isDeleted) chat.authorId?.let { openUserProfile(it) }
            }
            cvGroupChatAvatar.setOnClickListener {
                // The entity's eventId is an Int and is widened to Long for the callback; a null
                // eventId opens nothing.
                chat.eventId?.let { openEvent(it.toLong()) }
            }
        }
    }

    /**
     * Fills the defaults the chat screen needs as non-null values: false for isGroup,
     * Mapper.UNKNOWN_ID for authorId and 0 for the unread count; eventId stays nullable.
     */
    private fun AvailableChatsEntity.toChatInfo() = ChatInfoParcelize(
        chatId = chatId,
        chatAvatar = chatAvatarUrl,
        chatName = chatName,
        authorFullName = authorName,
        isGroup = isGroup ?: false,
        authorId = authorId ?: Mapper.UNKNOWN_ID,
        eventId = eventId,
        isOnline = isSecondParticipantOnline,
        unreadMessagesCount = unreadMessageCount?.toInt() ?: 0,
        isDeleted = secondParticipantStatus == DELETED
    )

    class ItemComparator : DiffUtil.ItemCallback<AvailableChatsEntity>() {
        override fun areItemsTheSame(oldItem: AvailableChatsEntity, newItem: AvailableChatsEntity): Boolean {
            // Identity is chatId, so a chat whose last message changes is updated in place rather
            // than removed and inserted again.
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(oldItem: AvailableChatsEntity, newItem: AvailableChatsEntity): Boolean {
            // Data-class equality compares every field, so any change, such as a new unread count
            // or a new online flag, rebinds the row.
            return oldItem == newItem
        }
    }
}
