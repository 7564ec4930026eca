/*
 * Renders paged participant search results as clickable rows. Pages arrive through
 * PagingDataAdapter, which diffs them with ParticipantsDiffCallback. Each row binds a name, a
 * phone number and an invitation marker, and passes taps to the callback given at construction.
 */
package com.valdarel.search_participants.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.search_participants.R
import com.valdarel.search_participants.databinding.ItemParticipantBinding
import com.valdarel.search_participants.domain.ParticipantsEntity

class SearchParticipantsAdapter(
    private val onEventClick: (ParticipantsEntity) -> Unit
) : PagingDataAdapter<ParticipantsEntity, SearchParticipantsAdapter.ParticipantViewHolder>(
    ParticipantsDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchParticipantsAdapter.ParticipantViewHolder {
        val binding = ItemParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchParticipantsAdapter.ParticipantViewHolder,position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and those rows are
        // skipped here.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * The holder is inner so that it can reach the adapter's onEventClick callback.
     */
    inner class ParticipantViewHolder(
        private val binding: ItemParticipantBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: ParticipantsEntity) = with(binding) {
            // The marker shows if either invitation flag is set. For example, Telegram false and
            // WhatsApp true gives VISIBLE, and both false gives GONE.
            val participantExist = event.invitedViaTelegram || event.invitedViaWhatsapp
            tvPhoneNumber.text = root.context.getString(R.string.add_plus_before_number,event.phoneNumber)
            tvUserName.text = root.context.getString(R.string.participant_name,event.firstname, event.lastname)
            ticketSent.visibility = if (participantExist) View.VISIBLE else View.GONE
            // The listener is replaced on every bind, so a recycled holder reports the entity it
            // currently shows.
            root.setOnClickListener {
                onEventClick(event)
            }
        }
    }
}
