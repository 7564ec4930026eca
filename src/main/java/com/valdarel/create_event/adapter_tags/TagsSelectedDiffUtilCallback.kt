package com.valdarel.create_event.adapter_tags

import androidx.recyclerview.widget.DiffUtil

class TagsSelectedDiffUtilCallback : DiffUtil.ItemCallback<TagsEntity>() {
    /**
     * Tags added on the device have no id, so the same name is the same row.
     */
    override fun areItemsTheSame(oldItem: TagsEntity, newItem: TagsEntity) =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: TagsEntity, newItem: TagsEntity) =
        oldItem == newItem
}
