package com.valdarel.personal_profile.presentation.adapters.adapter_interests

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.personal_profile.domain.entity.EventTypeEntity

class AllInterestsDiffUtilCallback : DiffUtil.ItemCallback<EventTypeEntity>() {
    /**
     * Rows are matched by name, as the repository toggles them: interests shown in the profile all
     * carry id 0.
     */
    override fun areItemsTheSame(oldItem: EventTypeEntity, newItem: EventTypeEntity) =
        oldItem.type_name == newItem.type_name

    /**
     * A changed checked flag rebinds the row.
     */
    override fun areContentsTheSame(oldItem: EventTypeEntity, newItem: EventTypeEntity) = oldItem == newItem
}
