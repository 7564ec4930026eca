/*
 * Shows the chosen tags as rows, each with the tag name and a delete control. Tapping delete hands
 * that row's TagsEntity to onClickListener, and the host decides what to remove. Rows come from
 * the list given to ListAdapter, which compares old and new lists with
 * TagsSelectedDiffUtilCallback.
 */
package com.valdarel.create_event.adapter_tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.create_event.databinding.ItemChosenElementBinding

class SelectedTagsAdapter: ListAdapter<TagsEntity, SelectedTagsViewHolder>(TagsSelectedDiffUtilCallback()){

    /**
     * Set by the host; while it is null, delete taps do nothing.
     */
    var onClickListener: ((TagsEntity) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedTagsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemChosenElementBinding.inflate(inflater, parent, false)
        return SelectedTagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectedTagsViewHolder, position: Int) {
        with(getItem(position)) item@{
            with(holder.binding) {
                nameChosenElement.text = this@item.name
                deleteChosenElement.setOnClickListener {
                    // Each bind replaces this listener, so a reused holder reports its current
                    // item rather than an earlier one.
                    onClickListener?.invoke(this@item)
                }
            }
        }
    }
}
