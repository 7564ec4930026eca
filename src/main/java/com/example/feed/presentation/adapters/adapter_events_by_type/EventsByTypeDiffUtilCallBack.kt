/*
 * Tells ListAdapter how to diff event lists: items match by eventId and contents by the entity's
 * equals.
 */
package com.example.feed.presentation.adapters.adapter_events_by_type

import androidx.recyclerview.widget.DiffUtil
import com.example.feed.domain.entity.ContentEntityBase

class EventsByTypeDiffUtilCallBack : DiffUtil.ItemCallback<ContentEntityBase>() {
    override fun areItemsTheSame(oldItem: ContentEntityBase, newItem: ContentEntityBase): Boolean {
        return oldItem.eventId == newItem.eventId
    }

    override fun areContentsTheSame(oldItem: ContentEntityBase, newItem: ContentEntityBase): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ContentEntityBase, newItem: ContentEntityBase): Any? {
        // The payload is a Boolean that is true when favoriteEvent did not change.
        return oldItem.favoriteEvent == newItem.favoriteEvent
    }
}
