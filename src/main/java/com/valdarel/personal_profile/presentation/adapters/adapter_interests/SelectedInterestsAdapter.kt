/*
 * Lists the chosen event types in the popup, one name per row with a delete control. Items come
 * from a submitted list diffed by AllInterestsDiffUtilCallback. Tapping delete passes the bound
 * item to onClickListener, and the row disappears only once the caller submits a list without it.
 */
package com.valdarel.personal_profile.presentation.adapters.adapter_interests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.personal_profile.databinding.ItemChosenElementForProfileBinding
import com.valdarel.personal_profile.domain.entity.EventTypeEntity

/**
 * Адаптер выбранных эвентов для всплывающего окна
 * */
class SelectedInterestsAdapter : ListAdapter<EventTypeEntity, SelectedInterestsViewHolder>(
    AllInterestsDiffUtilCallback()
) {
    var onClickListener: ((EventTypeEntity) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedInterestsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemChosenElementForProfileBinding.inflate(layoutInflater, parent, false)
        return SelectedInterestsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectedInterestsViewHolder, position: Int) {
        val selectedInterest = getItem(position)
        with(holder.binding) {
            nameChosenElement.text = selectedInterest.type_name
            // Only the delete control is clickable here, not the whole row; it is re-set on each
            // bind so the closure refers to the item now at this position.
            deleteChosenElement.setOnClickListener {
                onClickListener?.invoke(selectedInterest)
            }
        }

    }
}
