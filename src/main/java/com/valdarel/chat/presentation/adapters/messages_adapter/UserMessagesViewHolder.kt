/*
 * Binds one chat message to a row: its text and time, the author avatar, a faded look while
 * unread, and in group chats a header showing either the chat's own name and avatar or the
 * author's @username. Binding an unread message also reports it through makeMessageRead. A tap on
 * the avatar passes the author id to openUserInfo unless the author is deleted. Each bind sets the
 * text, alpha and avatar image again, so a recycled row does not keep them from its previous
 * message.
 */
package com.valdarel.chat.presentation.adapters.messages_adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.chat.R
import com.valdarel.chat.databinding.UserChatItemBinding
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.domain.entity.UserStatus.DELETED
import com.valdarel.chat.presentation.adapters.messages_adapter.RecyclerViewAdapterMessages.ViewType
import com.valdarel.tribe.core.placeHolder

@SuppressLint("UseCompatLoadingForDrawables")
internal class UserMessagesViewHolder(
    val binding: UserChatItemBinding,
    private val makeMessageRead: (chatId: Long, messageId: Long) -> Unit,
    private val openUserInfo: (userId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), MessagesHolder {

    override fun bind(
        message: MessagesContentEntity,
        isGroup: Boolean,
        authorId: Int?,
        chatAvatar: String?,
        chatName: String?
    ) {
        // The avatar is loaded before groupChat runs, because groupChat may then hide userAvatar
        // and show the chat avatar in its place.
        messageContent(message)
        if (message.userStatus == DELETED) loadUserDeletedAvatar()
        else loadUserAvatar(message.authorEntity.avatarUrl)
        readOrNotState(message)
        // This runs on every bind of a message still marked unread, so scrolling back to it calls
        // makeMessageRead again.
        readMessage(message)
        groupChat(message, isGroup, authorId, chatAvatar, chatName)
        openUserInfo(message)
    }

    private fun readOrNotState(message: MessagesContentEntity) {
        // Read messages are drawn fully opaque (1.0) and unread ones at half alpha (0.5).
        if (message.isRead) binding.messageLayout.alpha = NO_TRANSPARENCY
        else binding.messageLayout.alpha = TRANSPARENCY
    }

    private fun messageContent(message: MessagesContentEntity) {
        binding.apply {
            Time.text = message.createdAt
            Message.text = message.content
        }
    }

    private fun openUserInfo(message: MessagesContentEntity) {
        binding.userAvatar.setOnClickListener {
            // The status is checked when the tap happens, against the message captured at bind
            // time, so a deleted author's avatar does nothing.
            if (message.userStatus != DELETED) {
                openUserInfo.invoke(message.authorEntity.authorId.toInt())
            }
        }
    }

    private fun readMessage(message: MessagesContentEntity) {
        if (!message.isRead) {
            makeMessageRead.invoke(message.chatId, message.messageId)
        }
    }

    private fun groupChat(
        message: MessagesContentEntity,
        isGroup: Boolean,
        authorId: Int?,
        chatAvatar: String?,
        chatName: String?
    ) = with(binding) {
        val context = root.context

        // Outside group chats the whole header is hidden and the branch below is skipped.
        groupElement.root.isVisible = isGroup

        cvEventOwner.isVisible = false

        // This matches only when authorId is non-null and equals the message author's id.
        groupElement.groupImageInChat.isVisible =
            authorId != null && message.authorEntity.authorId.toInt() == authorId

        if (isGroup) {
            // Example: with authorId 7, a message by author 7 shows chatName and puts the chat
            // avatar in ivEventOwner in place of the personal avatar. A message by author 9 shows
            // "@" plus that author's username instead.
            if (authorId != null && message.authorEntity.authorId.toInt() == authorId) {
                groupElement.tvUserNameMessage.text = chatName
                groupElement.groupImageInChat.isVisible = true
                cvEventOwner.isVisible = true
                userAvatar.isVisible = false
                Glide.with(context)
                    .load(chatAvatar)
                    .error(placeHolder("", context))
                    .into(ivEventOwner)
            } else {
                cvEventOwner.isVisible = false
                userAvatar.isVisible = true
                groupElement.tvUserNameMessage.text =
                    String.format("$EMAIL_MARK%s", message.authorEntity.username)
                groupElement.groupImageInChat.isVisible = false
            }
        }
    }

    private fun loadUserAvatar(url: String?) {
        // A null url loads the placeholder directly, without circle cropping. Any other url is
        // cropped to a circle and falls back to the placeholder if loading fails.
        when (url) {
            null -> Glide.with(binding.root)
                .load(R.drawable.placeholder_photo)
                .into(binding.userAvatar)
            else -> Glide.with(binding.root)
                .load(url)
                .error(R.drawable.placeholder_photo)
                .circleCrop()
                .into(binding.userAvatar)
        }
    }

    private fun loadUserDeletedAvatar() {
        Glide.with(binding.root)
            .load(R.drawable.deleted_user_icon)
            .into(binding.userAvatar)
    }

    companion object {
        private const val EMAIL_MARK = "@"
        private const val NO_TRANSPARENCY = 1.0f
        private const val TRANSPARENCY = 0.5f

        fun getViewType() = ViewType.VIEW_TYPE_USER
    }
}
