/*
 * Lists the event categories to pick from, each row showing an animation and the category name,
 * and reports a tapped item to onHobbyClick. Items come from the list submitted to the ListAdapter
 * and are diffed with HobbyDiffCallback. Each holder keeps the callback, and bind sets the views
 * and the click listener for the item at its position.
 */
package com.valdarel.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.onboarding.databinding.ItemTypeEventBinding
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

class EventCategoryAdapter(private val onHobbyClick: (TypesCategoriesEvents) -> Unit) :
    ListAdapter<TypesCategoriesEvents, EventCategoryAdapter.HobbyViewHolder>(HobbyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
        val binding = ItemTypeEventBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HobbyViewHolder(binding, onHobbyClick)
    }

    override fun onBindViewHolder(holder: HobbyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * As an inner class, each holder also keeps a reference to its adapter instance.
     */
    inner class HobbyViewHolder(
        private val binding: ItemTypeEventBinding,
        private val onHobbyClick: (TypesCategoriesEvents) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(hobby: TypesCategoriesEvents) = with(binding) {
            lavItemTypeEvent.setAnimationFromJson(
                hobby.typeEventAnimationJson,
                "anim_onboard_Dark_" + hobby.isDark + "_" + hobby.typeEventId,
            )
            tvTitle.text = hobby.typeEventName
            root.setOnClickListener { onHobbyClick(hobby) }
        }
    }
}
