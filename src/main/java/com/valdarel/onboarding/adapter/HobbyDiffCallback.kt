/*
 * Tells a RecyclerView list of event types when two rows show the same type and when a row must be
 * rebound.
 */
package com.valdarel.onboarding.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

class HobbyDiffCallback : DiffUtil.ItemCallback<TypesCategoriesEvents>() {

    override fun areItemsTheSame(oldItem: TypesCategoriesEvents, newItem: TypesCategoriesEvents): Boolean {
        // The type id identifies the row, while areContentsTheSame uses equals to catch changes in
        // any other field.
        return oldItem.typeEventId == newItem.typeEventId
    }

    override fun areContentsTheSame(oldItem: TypesCategoriesEvents, newItem: TypesCategoriesEvents): Boolean {
        return oldItem == newItem
    }

}
