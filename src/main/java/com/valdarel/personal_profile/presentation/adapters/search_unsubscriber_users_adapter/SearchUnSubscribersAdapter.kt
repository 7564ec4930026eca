/*
 * Binds paged UnSubscriberUserInfo rows into subscriber list items and forwards taps on them to
 * callbacks that the owner assigns. Each row shows a spinner, a subscribe button or a cancel
 * button, chosen from the item's loading and isSubscribed flags.
 */
package com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.valdarel.personal_profile.databinding.SubscribersItemBinding
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserInfo
import com.valdarel.personal_profile.utils.loadUsersAvatar
import com.valdarel.personal_profile.utils.stringWithAt

class SearchUnSubscribersAdapter : PagingDataAdapter<UnSubscriberUserInfo,SearchUnSubscribersViewHolder>(SearchUnSubscribersDiffUtilCallBack())  {

    /**
     * Both callbacks default to no-ops, so taps do nothing until the owner assigns them; each
     * receives the userId of the tapped row.
     */
    var subscribe:(userId:Int)->Unit = {}
    var unSubscribe:(userId:Int)->Unit = {}

    override fun onBindViewHolder(holder: SearchUnSubscribersViewHolder, position: Int) {
        // getItem returns null for a placeholder slot that has not loaded yet, and such a row is
        // left unbound.
        val item = getItem(position) ?: return
        holder.binding.progress.isVisible = item.loading
        // While loading, neither button is shown; otherwise exactly one of them is, e.g.
        // loading=false with isSubscribed=true shows only tvCancel.
        holder.binding.tvSubscribe.isVisible = !item.loading && !item.isSubscribed
        holder.binding.tvCancel.isVisible = !item.loading && item.isSubscribed
        holder.binding.ivSendMessage.isVisible = false
        loadUsersAvatar(holder.binding.subscribersPhoto, item.userAvatar)
        holder.binding.tvSubscriberName.text = item.firstName
        holder.binding.tvSubscriberNickName.text = stringWithAt(item.username)
        // Listeners are replaced on every bind, so a recycled holder always reports the userId of
        // its current item.
        holder.binding.tvSubscribe.setOnClickListener {
            subscribe(item.userId)
        }
        holder.binding.tvCancel.setOnClickListener {
            unSubscribe(item.userId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUnSubscribersViewHolder {
        return SearchUnSubscribersViewHolder(SubscribersItemBinding.inflate(LayoutInflater.from(parent.context),parent, false))
    }

}
