/*
 * Tells ListAdapter how to diff filter items: an equal typeName means the same row, and same()
 * decides whether it is redrawn.
 */
package com.valdarel.tribe.theme.adapters.adapter_filter

import androidx.recyclerview.widget.DiffUtil

class FilterDiffUtilCallback: DiffUtil.ItemCallback<AbstractAllEventsEntity>() {
    override fun areItemsTheSame(
        oldItem: AbstractAllEventsEntity,
        newItem: AbstractAllEventsEntity
    ): Boolean {
        return oldItem.typeName == newItem.typeName
    }

    override fun areContentsTheSame(
        oldItem: AbstractAllEventsEntity,
        newItem: AbstractAllEventsEntity
    ): Boolean {
        return oldItem.same(newItem)
    }

}
