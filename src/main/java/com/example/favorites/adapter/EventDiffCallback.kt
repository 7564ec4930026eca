/*
 * Tells DiffUtil which favorite rows match between two lists and whether a matched row must be
 * redrawn.
 */
package com.example.favorites.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.favorites.data.dto.EventResponseItem

class EventDiffCallback : DiffUtil.ItemCallback<EventResponseItem>() {
    /**
     * The same eventId is the same row.
     */
    override fun areItemsTheSame(oldItem: EventResponseItem, newItem: EventResponseItem) =
        oldItem.eventId == newItem.eventId

    /**
     * Relies on EventResponseItem's equals, so a matched row whose item differs is rebound.
     */
    override fun areContentsTheSame(oldItem: EventResponseItem, newItem: EventResponseItem) =
        oldItem == newItem
}
