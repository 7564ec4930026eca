/*
 * Holds a big event card binding; its root becomes the row's itemView.
 */
package com.example.feed.presentation.adapters.adapter_one_type_events

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.feed.databinding.ItemEventsBigCardBinding

class OneTypeEventsViewHolder(val binding: ItemEventsBigCardBinding) : RecyclerView.ViewHolder(binding.root)
