/*
 * Binds a row for a message the current user sent: avatar, text, time, and a read or sent mark. It
 * ignores the group and chat arguments of the bind contract, and its companion supplies the view
 * type the adapter uses both to pick and to create this holder.
 */
package com.valdarel.chat.presentation.adapters.messages_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.chat.R
import com.valdarel.chat.databinding.OwnChatItemBinding
import com.valdarel.chat.domain.entity.MessagesContentEntity

class OwnMessagesViewHolder(
    val binding: OwnChatItemBinding,
) : RecyclerView.ViewHolder(binding.root), MessagesHolder {

    override fun bind(
        message: MessagesContentEntity,
        isGroup: Boolean, authorId: Int?,
        chatAvatar: String?,
        chatName: String?
    ) {
        loadOwnAvatar(message.authorEntity.avatarUrl)
        readOrNotState(message)
        messageContent(message)
    }

    /**
     * A null URL shows the placeholder uncropped, while a URL that fails to load shows it cropped
     * to a circle.
     */
    private fun loadOwnAvatar(url: String?) {
        url?.let {
            Glide.with(binding.root)
                .load(url)
                .error(R.drawable.placeholder_photo)
                .circleCrop()
                .into(binding.Avatar)
        } ?: run {
            Glide.with(binding.root)
                .load(R.drawable.placeholder_photo)
                .into(binding.Avatar)
        }
    }

    companion object {
        fun getViewType() = RecyclerViewAdapterMessages.ViewType.VIEW_TYPE_OWN
    }

    private fun messageContent(message: MessagesContentEntity) {
        binding.tvMyMessage.text = message.content
        binding.tvMyMessageTime.text = message.createdAt
    }

    /**
     * Both branches set both icons so exactly one shows; a recycled holder would otherwise keep
     * the previous message's state.
     */
    private fun readOrNotState(message: MessagesContentEntity) {
        if (message.isRead) {
            binding.ivReadMessage.visibility = View.VISIBLE
            binding.ivSendMessage.visibility = View.GONE
        } else {
            binding.ivReadMessage.visibility = View.GONE
            binding.ivSendMessage.visibility = View.VISIBLE
        }
    }
}
