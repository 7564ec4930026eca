/*
 * Holds the generated binding of one category row for the filter list.
 */
package com.valdarel.filter.category_adapter

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.filter.databinding.ItemCategoryBinding

class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
