/*
 * Shows event-type filter items in a RecyclerView. It diffs submitted lists with
 * FilterDiffUtilCallback and binds each row through FilterViewHolder, and all rows share one icon
 * picker.
 */
package com.valdarel.tribe.theme.adapters.adapter_filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.tribe.theme.databinding.FilterItemBinding

class FilterAdapter : ListAdapter<AbstractAllEventsEntity, FilterViewHolder>(FilterDiffUtilCallback()){
    var onItemClick: (AbstractAllEventsEntity, Boolean) -> Unit = {item,booleanType->}

    private val handleCategoryImage = HandleCategoryImage.Base()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // onItemClick is read only when a holder is created, so assign it before rows appear;
        // later assignments don't reach existing holders.
        return FilterViewHolder(binding,onItemClick,handleCategoryImage)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val item = getItem(position)
        holder.bind(item)
    }
}
