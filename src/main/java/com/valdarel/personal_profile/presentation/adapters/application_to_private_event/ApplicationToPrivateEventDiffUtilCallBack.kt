package com.valdarel.personal_profile.presentation.adapters.application_to_private_event

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.personal_profile.domain.entity.ApplicationsInfo

class ApplicationToPrivateEventDiffUtilCallBack : DiffUtil.ItemCallback<ApplicationsInfo>() {
    /**
     * Rows with the same id are the same item, so an update animates in place.
     */
    override fun areItemsTheSame(oldItem: ApplicationsInfo, newItem: ApplicationsInfo) = oldItem.id == newItem.id

    /**
     * Any difference that equals sees, loading flags included, rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ApplicationsInfo, newItem: ApplicationsInfo) = oldItem == newItem
}
