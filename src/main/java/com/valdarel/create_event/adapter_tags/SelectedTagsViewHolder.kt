/*
 * Holds the generated binding of one chosen-element row, so the adapter can reach its views
 * directly.
 */
package com.valdarel.create_event.adapter_tags

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.create_event.databinding.ItemChosenElementBinding

class SelectedTagsViewHolder(val binding: ItemChosenElementBinding) : RecyclerView.ViewHolder(binding.root)
