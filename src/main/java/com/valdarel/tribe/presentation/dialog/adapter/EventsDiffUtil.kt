/*
 * Lets RecyclerView diffing match event rows by eventId, and rebind a matched row only when its
 * old and new entities differ by equals.
 */
package com.valdarel.tribe.presentation.dialog.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity

class EventsDiffUtil : DiffUtil.ItemCallback<ContentEntity>() {
    /**
     * The same eventId is the same row.
     */
    override fun areItemsTheSame(oldItem: ContentEntity, newItem: ContentEntity) =
        oldItem.eventId == newItem.eventId

    override fun areContentsTheSame(oldItem: ContentEntity, newItem: ContentEntity) =
        oldItem == newItem
}
