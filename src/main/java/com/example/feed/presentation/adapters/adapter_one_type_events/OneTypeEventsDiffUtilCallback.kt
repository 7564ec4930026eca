/*
 * Tells DiffUtil how to compare events in the paged list: identity comes from eventId and content
 * from equals, so a changed field rebinds the card without moving it.
 */
package com.example.feed.presentation.adapters.adapter_one_type_events

import androidx.recyclerview.widget.DiffUtil
import com.example.feed.domain.entity.ContentEntity

class OneTypeEventsDiffUtilCallback : DiffUtil.ItemCallback<ContentEntity>() {
    override fun areItemsTheSame(oldItem: ContentEntity, newItem: ContentEntity) = oldItem.eventId == newItem.eventId

    override fun areContentsTheSame(oldItem: ContentEntity, newItem: ContentEntity) = oldItem == newItem

}
