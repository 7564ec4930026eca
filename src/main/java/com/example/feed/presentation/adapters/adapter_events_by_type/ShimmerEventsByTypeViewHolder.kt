package com.example.feed.presentation.adapters.adapter_events_by_type

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.feed.databinding.ShimmerFeedItemBinding

/**
 * Placeholder row; its ShimmerView animates by itself, so nothing is bound.
 */
class ShimmerEventsByTypeViewHolder(val binding: ShimmerFeedItemBinding) : RecyclerView.ViewHolder(binding.root)
