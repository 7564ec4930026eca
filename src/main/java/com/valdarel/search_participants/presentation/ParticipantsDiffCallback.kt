/*
 * Tells DiffUtil how to match and compare participant rows when a paged list of ParticipantsEntity
 * updates.
 */
package com.valdarel.search_participants.presentation

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.search_participants.domain.ParticipantsEntity

class ParticipantsDiffCallback : DiffUtil.ItemCallback<ParticipantsEntity>() {
    /**
     * The same participantId is the same row.
     */
    override fun areItemsTheSame(oldItem: ParticipantsEntity, newItem: ParticipantsEntity) =
        oldItem.participantId == newItem.participantId

    /**
     * Compares with equals, so whatever equals covers decides whether a matched row is rebound.
     */
    override fun areContentsTheSame(oldItem: ParticipantsEntity, newItem: ParticipantsEntity) =
        oldItem == newItem
}
