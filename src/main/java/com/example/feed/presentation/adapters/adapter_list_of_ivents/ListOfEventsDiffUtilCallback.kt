package com.example.feed.presentation.adapters.adapter_list_of_ivents

import androidx.recyclerview.widget.DiffUtil
import com.example.feed.domain.entity.AllEventEntity

class ListOfEventsDiffUtilCallback : DiffUtil.ItemCallback<AllEventEntity>() {
    /**
     * One row per event type, so the type id identifies the row.
     */
    override fun areItemsTheSame(oldItem: AllEventEntity, newItem: AllEventEntity) =
        oldItem.typeEventId == newItem.typeEventId

    override fun areContentsTheSame(oldItem: AllEventEntity, newItem: AllEventEntity) = oldItem == newItem
}
