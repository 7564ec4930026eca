/*
 * Shows a list of ContentEntity events as rows in a RecyclerView, with EventsDiffUtil comparing
 * each newly submitted list against the old one. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder passes the item at each position to bind. bind splits startTime
 * into date and time text, loads the first avatar through Glide or shows a placeholder chosen by
 * event type, and dims finished events. Tapping a row hands its event to the onEventClick callback
 * given to the constructor.
 */
package com.valdarel.tribe.presentation.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.map.databinding.MapItemDialogBinding
import com.valdarel.tribe.core.placeHolder
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity

class MapEventsAdapter(
    private val context: Context,
    private val onEventClick: (ContentEntity) -> Unit
    ) : ListAdapter<ContentEntity, MapEventsAdapter.EventViewHolder>(EventsDiffUtil()) {

    inner class EventViewHolder(
        private val binding: MapItemDialogBinding,
        private val onEventClick: (ContentEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: ContentEntity) {
            // For a startTime ending in "T18:30:00Z", the time becomes "18:30". The date is
            // whatever precedes "T". Without a "T" the time is null, and a null startTime leaves
            // both values null.
            val date = event.startTime?.split("T")?.get(0)
            val time = event.startTime
                ?.split("T")?.getOrNull(1)
                ?.split(":00Z")?.get(0)
            // The URL is built even for an empty avatarUrl list, but it is used only when that
            // list is non-empty, and then only its first entry is loaded.
            val avatar = String.format(
                "%s%s",
                BASE_IMAGE_URL,
                event.avatarUrl.firstOrNull()
            )
            if (event.avatarUrl.isNotEmpty()) {
                Glide.with(context).load(avatar).into(binding.eventIcon)
            } else  {
                // Holders are recycled, so a pending load started for an earlier item is cleared
                // here. Otherwise it could finish later and overwrite the placeholder.
                Glide.with(context).clear(binding.eventIcon)
                binding.eventIcon.setImageResource(placeHolder(event.eventType, context))
            }
            binding.eventTitle.text = event.eventName
            binding.eventDate.text = date
            binding.eventStartTime.text = time
            binding.eventLocation.text = event.eventAddress?.city
            isFinishedState(event, binding)
            // The listener is replaced on every bind, so a recycled row reports its current event
            // and not an old one.
            binding.root.setOnClickListener {
                onEventClick(event)
            }
        }
    }

    companion object {
        const val BASE_IMAGE_URL = "https://media.example/api/v1/events/avatars/"

        // Alpha конфиги
        private const val NO_TRANSPARENCY = 1f
        private const val TRANSPARENCY = 0.5f
    }

    private fun isFinishedState(
        event: ContentEntity,
        binding: MapItemDialogBinding
    ) {
        // A null isFinished counts as not finished. Both branches set alpha because a recycled row
        // keeps the alpha of the item it showed before.
        if (event.isFinished == true) {
            binding.eventIcon.alpha = TRANSPARENCY
            binding.containerText.alpha = TRANSPARENCY
        } else  {
            binding.eventIcon.alpha = NO_TRANSPARENCY
            binding.containerText.alpha = NO_TRANSPARENCY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = MapItemDialogBinding.inflate(layoutInflater, parent, false)
        return EventViewHolder(itemBinding, onEventClick)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
