/*
 * Binds paged SubscribersInfo items into subscriber rows and sends row taps out through four
 * callbacks that the host assigns. Paging supplies items through getItem. onBindViewHolder sets
 * the progress indicator and the action buttons from each item's flags. The send-message action
 * turns the item into a ChatInfoParcelize through createChatInfoParcelize.
 */
package com.valdarel.personal_profile.presentation.adapters.users_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.valdarel.personal_profile.databinding.SubscribersItemBinding
import com.valdarel.personal_profile.domain.entity.SubscribersInfo
import com.valdarel.personal_profile.utils.loadUsersAvatar
import com.valdarel.personal_profile.utils.stringWithAt
import com.valdarel.tribe.core.ChatInfoParcelize

class UsersAdapter : PagingDataAdapter<SubscribersInfo, UsersViewHolder>(UsersDiffUtilCallBack()) {

    /**
     * Each callback starts as a no-op, so taps before the host assigns one do nothing; the Int
     * passed is the item's id.
     */
    var onClickSubscriber: ((Int) -> Unit) = { _ -> }
    var subscribeToUser: ((Int) -> Unit) = { _ -> }
    var unSubscribe: ((Int) -> Unit) = { _ -> }
    var openChat: (ChatInfoParcelize) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersViewHolder {
        val binding = SubscribersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UsersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsersViewHolder, position: Int) {
        val item = getItem(position)
        // getItem yields null for a position that is not loaded yet, and then nothing in the row
        // is bound.
        item ?: return
        holder.binding.apply {
            progress.isVisible = item.loading
            // Action buttons appear only when observeOwnAccount is set, and all three hide while
            // the item is loading. Example: not subscribed back with followings true shows only
            // Cancel; not subscribed back with followings false shows only Subscribe; subscribed
            // back shows only the message icon.
            if (item.observeOwnAccount) {
                ivSendMessage.isVisible = item.isUserSubscribeToSubscriber && !item.loading
                tvSubscribe.isVisible =
                    !item.isUserSubscribeToSubscriber && !item.followings && !item.loading
                tvCancel.isVisible =
                    item.isUserSubscribeToSubscriber.not() && item.followings && !item.loading
            } else {
                ivSendMessage.isVisible = false
                tvSubscribe.isVisible = false
                tvCancel.isVisible = false
            }
            with(item) {
                loadUsersAvatar(subscribersPhoto, item.userAvatar)
                tvSubscriberName.text = item.firstName
                tvSubscriberNickName.text = stringWithAt(item.username)
            }
            // Listeners are set again on every bind, so each tap reports the item currently bound
            // to this holder.
            root.setOnClickListener {
                onClickSubscriber(item.id)
            }
            tvSubscribe.setOnClickListener {
                subscribeToUser(item.id)
            }
            ivSendMessage.setOnClickListener {
                openChat(createChatInfoParcelize(item))
            }
            tvCancel.setOnClickListener {
                unSubscribe(item.id)
            }
        }
    }

    private fun createChatInfoParcelize(subscriber: SubscribersInfo): ChatInfoParcelize {
        // A null avatar or username becomes an empty string. The username fills both chatName and
        // authorFullName, and the chat is marked one-to-one and offline.
        return ChatInfoParcelize(
            chatId = subscriber.chatId,
            chatAvatar = subscriber.userAvatar ?: EMPTY_STRING,
            chatName = subscriber.username ?: EMPTY_STRING,
            authorFullName = subscriber.username ?: EMPTY_STRING,
            isGroup = false,
            authorId = subscriber.id,
            isOnline = false
        )
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
