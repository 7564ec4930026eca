/*
 * Shows every event type as a selectable tag row from a submitted list, diffed by
 * AllInterestsDiffUtilCallback. Each item's checked flag becomes a highlight and a tick, and a tap
 * on the row hands the item to onClickListener. The adapter never changes checked itself, so the
 * highlight only moves after a new list is submitted.
 */
package com.valdarel.personal_profile.presentation.adapters.adapter_interests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.ItemTagForSelectProfileBinding
import com.valdarel.personal_profile.domain.entity.EventTypeEntity

/**
 * Адаптер для списка всех типов эвентов
 * */
class InterestsAdapter : ListAdapter<EventTypeEntity, InterestsViewHolder>(
    AllInterestsDiffUtilCallback()
) {
    /**
     * Read when a row is tapped, not when it is bound, so assigning it after rows are on screen
     * still takes effect; while it is null, taps do nothing.
     */
    var onClickListener: ((EventTypeEntity) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTagForSelectProfileBinding.inflate(layoutInflater, parent, false)
        return InterestsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InterestsViewHolder, position: Int) {
        val interest = getItem(position)
        val context = holder.binding.root.context
        with(holder.binding) {
            // Both branches set the background and the tick because a recycled holder keeps
            // whatever the previous item left; without the else branch, a holder that last showed
            // a checked item would stay highlighted for an unchecked one.
            if (interest.checked) {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tag_select_color_profile
                    )
                )
                itemChecked.visibility = View.VISIBLE
            } else {
                // A color value of zero is fully transparent, which clears the highlight.
                root.setBackgroundColor(0)
                itemChecked.visibility = View.INVISIBLE
            }
            nameItemTag.text = interest.type_name
            root.setOnClickListener {
                onClickListener?.invoke(interest)
            }
        }
    }
}
