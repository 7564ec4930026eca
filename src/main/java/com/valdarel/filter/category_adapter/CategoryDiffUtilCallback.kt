/*
 * Lets ListAdapter diff EventTypeEntity lists: compareSameId decides whether two items are the
 * same entry, and compareSameName decides whether its contents changed and need rebinding.
 */
package com.valdarel.filter.category_adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.filter.domain.entity.EventTypeEntity

class CategoryDiffUtilCallback : DiffUtil.ItemCallback<EventTypeEntity>() {
    override fun areItemsTheSame(oldItem: EventTypeEntity, newItem: EventTypeEntity): Boolean {
        return oldItem.compareSameId(newItem)
    }
    override fun areContentsTheSame(oldItem: EventTypeEntity, newItem: EventTypeEntity): Boolean {
        return oldItem.compareSameName(newItem)
    }
}
