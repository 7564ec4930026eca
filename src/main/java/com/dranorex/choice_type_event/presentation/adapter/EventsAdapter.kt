/*
 * Shows TypesCategoriesChoiceUi items in a RecyclerView, with HobbyDiffCallback comparing each
 * submitted list to the last. Each row is inflated from ItemEventTypeBinding. On bind, the item is
 * handed its own views, and taps on choiceTypeEvent are passed to the adapter's onClick.
 */
package com.dranorex.choice_type_event.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranorex.choice_type_event.databinding.ItemEventTypeBinding
import com.dranorex.choice_type_event.presentation.TypesCategoriesChoiceUi

class EventsAdapter(
    private val onClick: (TypesCategoriesChoiceUi) -> Unit,
) : ListAdapter<TypesCategoriesChoiceUi, EventsAdapter.EventsViewHolder>(HobbyDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsAdapter.EventsViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself.
        val binding =
            ItemEventTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventsViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: EventsAdapter.EventsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    inner class EventsViewHolder(
        private val binding: ItemEventTypeBinding,
        private val onClick: (TypesCategoriesChoiceUi) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TypesCategoriesChoiceUi) {
            model.map(
                binding.title,
                binding.choiceTypeEvent
            )
            model.map(
                binding.description,
                binding.choiceTypeEvent
            )
            // Set on every bind so a recycled holder reports the item it now shows, not an earlier
            // one.
            binding.choiceTypeEvent.setOnClickListener {
                onClick.invoke(model)
            }
        }
    }
}
