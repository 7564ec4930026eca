/*
 * Pages participants into a RecyclerView, with items compared by ParticipantDiffUtilCallback. Each
 * row fills its phone and name from formatted string resources.
 */
package com.valdarel.scan_invitation.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.scan_invitation.R
import com.valdarel.scan_invitation.databinding.ItemPresentParticipantBinding
import com.valdarel.scan_invitation.domain.model.Participant

class PresentParticipantsAdapter :
    PagingDataAdapter<Participant, PresentParticipantsAdapter.ParticipantViewHolder>(ParticipantDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding = ItemPresentParticipantBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ParticipantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = getItem(position)
        // getItem gives null for placeholders not yet loaded. Those rows are not bound, so a
        // recycled holder keeps the previous participant's text.
        if (participant != null) {
            holder.bind(participant)
        }
    }

    inner class ParticipantViewHolder(private val binding: ItemPresentParticipantBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(participant: Participant) {
            // The phone_number and participant_name resources decide the display format; the raw
            // fields are their arguments.
            binding.tvPhoneNumber.text = binding.root.context.getString(R.string.phone_number, participant.phoneNumber)
            binding.tvUserName.text = binding.root.context.getString(R.string.participant_name, participant.firstName, participant.lastName)
        }
    }
}
