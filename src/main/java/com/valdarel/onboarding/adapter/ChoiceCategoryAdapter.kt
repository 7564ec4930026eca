/*
 * Shows the categories already chosen as a list in which each row plays an animation, and passes a
 * tapped row's item back through onHobbyDelete. The ListAdapter keeps the submitted list and diffs
 * new lists with HobbyDiffCallback. onCreateViewHolder inflates a row and gives the holder the
 * adapter's callback, and onBindViewHolder hands the holder the item at its position.
 */
package com.valdarel.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.onboarding.databinding.ItemTypeEventSelectedBinding
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

class ChoiceCategoryAdapter(private val onHobbyDelete: (TypesCategoriesEvents) -> Unit) :
    ListAdapter<TypesCategoriesEvents, ChoiceCategoryAdapter.HobbyViewHolder>(HobbyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
        val binding = ItemTypeEventSelectedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HobbyViewHolder(binding, onHobbyDelete)
    }

    override fun onBindViewHolder(holder: HobbyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HobbyViewHolder(
        private val binding: ItemTypeEventSelectedBinding,
        private val onHobbyDelete: (TypesCategoriesEvents) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(hobby: TypesCategoriesEvents) = with(binding) {
            lavItemTypeEvent.setAnimationFromJson(
                hobby.typeEventAnimationJson,
                "animation_onboard_isDark_" + hobby.isDark + "_" + hobby.typeEventId,
            )
            // The whole row and its clear button both call the callback with the item from the
            // latest bind. Rebinding a recycled holder replaces both listeners.
            root.setOnClickListener { onHobbyDelete(hobby) }
            itemClearButton.setOnClickListener { onHobbyDelete(hobby) }
        }
    }

}
