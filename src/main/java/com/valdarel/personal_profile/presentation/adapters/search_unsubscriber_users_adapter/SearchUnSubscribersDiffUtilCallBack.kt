package com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserInfo

class SearchUnSubscribersDiffUtilCallBack : DiffUtil.ItemCallback<UnSubscriberUserInfo>() {
    /**
     * Rows with the same userId are the same item, so an update animates in place.
     */
    override fun areItemsTheSame(oldItem: UnSubscriberUserInfo, newItem: UnSubscriberUserInfo) = oldItem.userId == newItem.userId

    /**
     * Any difference that equals sees, loading flags included, rebinds the row.
     */
    override fun areContentsTheSame(oldItem: UnSubscriberUserInfo, newItem: UnSubscriberUserInfo) = oldItem == newItem
}
