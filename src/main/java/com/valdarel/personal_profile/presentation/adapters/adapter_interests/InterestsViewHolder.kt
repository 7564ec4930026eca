/*
 * Wraps one ItemTagForSelectProfileBinding, so the adapter reaches a row's views directly; the row
 * is binding.root.
 */
package com.valdarel.personal_profile.presentation.adapters.adapter_interests

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.ItemTagForSelectProfileBinding

class InterestsViewHolder(val binding: ItemTagForSelectProfileBinding) : RecyclerView.ViewHolder(binding.root)
