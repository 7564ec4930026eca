package com.valdarel.filter.presentation.map_choice.map_adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.tribe.core.data.entities.AddressEntity

class EventDiffCallback : DiffUtil.ItemCallback<AddressEntity>() {
    /**
     * An address has no id, so the same coordinates are the same row.
     */
    override fun areItemsTheSame(oldItem: AddressEntity, newItem: AddressEntity) =
        oldItem.lat == newItem.lat && oldItem.lon == newItem.lon

    override fun areContentsTheSame(oldItem: AddressEntity, newItem: AddressEntity) =
        oldItem == newItem
}
