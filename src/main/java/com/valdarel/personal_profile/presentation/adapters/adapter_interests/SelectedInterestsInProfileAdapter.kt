/*
 * Shows the chosen event types read-only in the profile, reusing the row layout and holder of the
 * popup list of selected interests. It has no click callback: each bind sets the name and hides
 * the delete control, so the rows cannot be changed from here.
 */
package com.valdarel.personal_profile.presentation.adapters.adapter_interests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.personal_profile.databinding.ItemChosenElementForProfileBinding
import com.valdarel.personal_profile.domain.entity.EventTypeEntity

/**
 * Адаптер выбранных эвентов для профиля
 * */
class SelectedInterestsInProfileAdapter :
    ListAdapter<EventTypeEntity, SelectedInterestsViewHolder>(
        AllInterestsDiffUtilCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedInterestsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemChosenElementForProfileBinding.inflate(layoutInflater, parent, false)
        return SelectedInterestsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectedInterestsViewHolder, position: Int) {
        val selectedInterest = getItem(position)
        with(holder.binding) {
            nameChosenElement.text = selectedInterest.type_name
            // GONE rather than INVISIBLE, so the hidden delete control takes no space in the row.
            deleteChosenElement.visibility = View.GONE
        }

    }
}
