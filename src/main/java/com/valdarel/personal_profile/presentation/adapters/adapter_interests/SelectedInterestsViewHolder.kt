/*
 * Keeps one row's ItemChosenElementForProfileBinding; its root is the itemView, and its views are
 * reached through binding.
 */
package com.valdarel.personal_profile.presentation.adapters.adapter_interests

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.ItemChosenElementForProfileBinding

class SelectedInterestsViewHolder(val binding: ItemChosenElementForProfileBinding) : RecyclerView.ViewHolder(binding.root)
