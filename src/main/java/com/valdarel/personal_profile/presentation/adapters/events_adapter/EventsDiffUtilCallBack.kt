package com.valdarel.personal_profile.presentation.adapters.events_adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.personal_profile.domain.entity.EventEntity

class EventsDiffUtilCallBack : DiffUtil.ItemCallback<EventEntity>() {
    /**
     * Rows with the same id are the same item, so an update animates in place.
     */
    override fun areItemsTheSame(oldItem: EventEntity, newItem: EventEntity) = oldItem.id == newItem.id

    /**
     * Any difference that equals sees, loading flags included, rebinds the row.
     */
    override fun areContentsTheSame(oldItem: EventEntity, newItem: EventEntity) = oldItem == newItem
}
