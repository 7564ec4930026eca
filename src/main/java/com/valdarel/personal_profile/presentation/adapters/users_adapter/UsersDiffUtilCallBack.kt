package com.valdarel.personal_profile.presentation.adapters.users_adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.personal_profile.domain.entity.SubscribersInfo

class UsersDiffUtilCallBack : DiffUtil.ItemCallback<SubscribersInfo>() {
    /**
     * Rows with the same id are the same item, so an update animates in place.
     */
    override fun areItemsTheSame(oldItem: SubscribersInfo, newItem: SubscribersInfo) = oldItem.id == newItem.id

    /**
     * Any difference that equals sees, loading flags included, rebinds the row.
     */
    override fun areContentsTheSame(oldItem: SubscribersInfo, newItem: SubscribersInfo) = oldItem == newItem
}
