/*
 * Row holder that keeps an ItemEventsByTypeBinding so its views can be filled.
 */
package com.example.feed.presentation.adapters.adapter_events_by_type

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.feed.databinding.ItemEventsByTypeBinding

class EventsByTypeViewHolder(val binding: ItemEventsByTypeBinding) : RecyclerView.ViewHolder(binding.root)
