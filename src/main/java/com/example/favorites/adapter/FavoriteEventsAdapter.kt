/*
 * Shows favorite events as RecyclerView rows, with ListAdapter and EventDiffCallback working out
 * list changes. Each row gets its photo through Glide, or a placeholder chosen by event type. It
 * also shows date and time that DateUtil derives from the start time, plus the city and flags for
 * deleted, alcohol and finished state. Taps on the row and on the delete icon go back through the
 * two constructor callbacks with the bound event.
 */
package com.example.favorites.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.tribe.core.placeHolder
import com.example.favorites.data.dto.EventResponseItem
import com.example.favorites.databinding.ItemFavoritesBinding

class FavoriteEventsAdapter(
    private val context: Context,
    private val onEventClick: (EventResponseItem) -> Unit,
    private val eventDelete: (EventResponseItem) -> Unit
) : ListAdapter<EventResponseItem, FavoriteEventsAdapter.EventViewHolder>(EventDiffCallback()) {

    /**
     * One formatter is shared by all holders, since it only reads resources from the adapter's
     * context.
     */
    private val dateUtil = DateUtil(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = ItemFavoritesBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = getItem(position)
        holder.bind(event)
    }

    inner class EventViewHolder(private val binding: ItemFavoritesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(event: EventResponseItem) {
            val date = dateUtil.getDate(event.startTime)
            val time = dateUtil.getTime(event.startTime)

            with(binding) {
                // The URL is built before the emptiness check but is only used when at least one
                // photo exists, so only the first photo name matters.
                val imageUrl = String.format("%s%s", BASE_IMAGE_URL, event.eventPhoto.firstOrNull())
                if (event.eventPhoto.isNotEmpty()) {
                    Glide.with(context).load(imageUrl).into(eventIcon)
                } else {
                    // Clearing cancels any pending load left from the recycled row, so that load
                    // cannot later replace the placeholder.
                    Glide.with(context).clear(eventIcon)
                    eventIcon.setImageResource(placeHolder(event.eventTypeName, context))
                }
                eventTitle.text = event.eventName
                eventDate.text = date
                eventStartTime.text = time
                eventLocation.text = event.eventAddress?.city
                isFinishedState(event, binding)
                eventDeleted.visibility = if (event.isDeleted) View.VISIBLE else View.GONE
                alcoholIcon.visibility = if (event.isPresenceOfAlcohol) View.VISIBLE else View.GONE

                // Listeners are set again on every bind, so a recycled holder always reports the
                // event it currently shows.
                deleteIcon.setOnClickListener { eventDelete(event) }
                root.setOnClickListener {
                    onEventClick(event)
                }
            }
        }
    }

    /**
     * Finished events dim both the icon and the text container to half opacity. The else branch
     * resets full opacity because holders are reused for other events.
     */
    private fun isFinishedState(event: EventResponseItem, binding: ItemFavoritesBinding) {
        if (event.isFinished) {
            binding.eventIcon.alpha = TRANSPARENCY
            binding.containerText.alpha = TRANSPARENCY
        } else {
            binding.eventIcon.alpha = NO_TRANSPARENCY
            binding.containerText.alpha = NO_TRANSPARENCY
        }
    }

    companion object {
        private const val NO_TRANSPARENCY = 1f
        private const val TRANSPARENCY = 0.5f
        const val BASE_IMAGE_URL = "https://events.example/api/v1/events/avatars/"
    }
}
