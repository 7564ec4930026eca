package com.valdarel.scan_invitation.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.scan_invitation.domain.model.Participant

class ParticipantDiffUtilCallback : DiffUtil.ItemCallback<Participant>() {
    /**
     * Participant carries no id, so the same phone number is the same row.
     */
    override fun areItemsTheSame(oldItem: Participant, newItem: Participant) =
        oldItem.phoneNumber == newItem.phoneNumber

    override fun areContentsTheSame(oldItem: Participant, newItem: Participant) =
        oldItem == newItem
}
