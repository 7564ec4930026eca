/*
 * Tells a list adapter when two event member rows are the same member and when a row must be
 * redrawn.
 */
package com.valdarel.detail_information.presentation.dialog.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.detail_information.domain.entity.EventMembersEntity

class MembersDiffUtil : DiffUtil.ItemCallback<EventMembersEntity>() {
    /**
     * The same participantId is the same row.
     */
    override fun areItemsTheSame(oldItem: EventMembersEntity, newItem: EventMembersEntity) =
        oldItem.participantId == newItem.participantId

    /**
     * Compares with the entity's equals, so any changed field triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: EventMembersEntity, newItem: EventMembersEntity) =
        oldItem == newItem
}
