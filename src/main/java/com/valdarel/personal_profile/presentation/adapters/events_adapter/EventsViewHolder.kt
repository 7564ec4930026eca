/*
 * Holds the item_event binding for one events row, so the adapter sets its views through binding.
 */
package com.valdarel.personal_profile.presentation.adapters.events_adapter

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.ItemEventBinding

class EventsViewHolder(val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root)
