/*
 * Holds one ItemEventBigBinding row; the binding's root is the itemView that RecyclerView
 * recycles.
 */
package com.valdarel.personal_profile.presentation.adapters.events_adapter

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.ItemEventBigBinding

class EventsBigViewHolder(val binding: ItemEventBigBinding) : RecyclerView.ViewHolder(binding.root)
