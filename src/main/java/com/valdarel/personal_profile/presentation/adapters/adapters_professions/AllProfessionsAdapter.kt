/*
 * Shows every profession as a selectable tag, using the same row layout as the interests list and
 * ProfessionsDiffUtilCallback for diffing. Each item's checked flag decides the tick and the
 * highlight, and a tap on the row sends the item to onClickListener. The checked state on screen
 * changes only after a new list is submitted.
 */
package com.valdarel.personal_profile.presentation.adapters.adapters_professions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.ItemTagForSelectProfileBinding
import com.valdarel.personal_profile.domain.entity.Profession

/**
 * Адаптер для списка всех профессий
 * */
class AllProfessionsAdapter :
    ListAdapter<Profession, AllProfessionsViewHolder>(ProfessionsDiffUtilCallback()) {
    /**
     * Looked up when the row is tapped; if it is still null, the tap is ignored.
     */
    var onClickListener: ((Profession) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllProfessionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTagForSelectProfileBinding.inflate(layoutInflater, parent, false)
        return AllProfessionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllProfessionsViewHolder, position: Int) {
        val profession = getItem(position)
        val context = holder.binding.root.context
        with(holder.binding) {
            // Both states write the tick visibility and the background so that a recycled row
            // never keeps the previous profession's highlight.
            if (profession.checked) {
                itemChecked.visibility = View.VISIBLE
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.tag_select_color_profile))
            } else {
                itemChecked.visibility = View.INVISIBLE
                // A color value of zero is transparent, removing the highlight.
                root.setBackgroundColor(0)
            }
            nameItemTag.text = profession.profession_name
            root.setOnClickListener {
                onClickListener?.invoke(profession)
            }
        }
    }
}
