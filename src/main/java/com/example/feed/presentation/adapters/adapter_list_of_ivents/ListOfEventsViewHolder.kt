package com.example.feed.presentation.adapters.adapter_list_of_ivents

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.feed.databinding.FilteredListOfItemBinding
import com.example.feed.presentation.adapters.adapter_events_by_type.EventsByTypeAdapter

/**
 * Each row holds its own EventsByTypeAdapter. It is created once with the holder and reused across
 * binds, and only its list is replaced.
 */
class ListOfEventsViewHolder(val binding: FilteredListOfItemBinding) : RecyclerView.ViewHolder(binding.root) {

     // адаптер на отфильтрованный список мероприятий по типам
     val adapter = EventsByTypeAdapter()

    init {
        // листание по снапхелперу
        val snapHelper =  StartSnapHelper()
        // The snap helper and the adapter are set up once per holder, not on every bind.
        snapHelper.attachToRecyclerView(binding.recyclerviewFilteredEvents)

        // адаптер списка мероприятий категории
        binding.recyclerviewFilteredEvents.adapter = adapter
    }



}
