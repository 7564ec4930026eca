/*
 * Holds the generated binding of one selectable tag row, so the adapter can reach its views.
 */
package com.valdarel.create_event.adapter_tags

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.create_event.databinding.ItemTagForSelectBinding

class TagsForSelectViewHolder(val binding: ItemTagForSelectBinding) : RecyclerView.ViewHolder(binding.root)
