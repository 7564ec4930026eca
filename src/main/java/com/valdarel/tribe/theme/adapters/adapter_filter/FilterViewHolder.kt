/*
 * Binds one filter row: its name, an icon picked from the type id and checked state, and a click
 * that toggles.
 */
package com.valdarel.tribe.theme.adapters.adapter_filter

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.tribe.theme.databinding.FilterItemBinding

class FilterViewHolder(
    private val binding: FilterItemBinding,
    private val onClick: (AbstractAllEventsEntity,Boolean)->Unit,
    private val handleCategoryImage: HandleCategoryImage
): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AbstractAllEventsEntity){
        with(binding){
            tvFilterName.text = item.typeName

            imageItemCategory.setImageResource(
                handleCategoryImage.matchingIdFileName(item.typeEventId,item.checked)
            )
            itemCategory.setOnClickListener {
                // Passes the flipped value, so an unchecked item reports true; item.checked itself
                // is left for the callback to change.
                onClick.invoke(item,!item.checked)
            }
        }
    }
}
