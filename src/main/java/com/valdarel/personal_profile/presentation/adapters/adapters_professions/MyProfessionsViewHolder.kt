/*
 * Holds one ItemChosenElementForProfileBinding row, the same layout selected interests use;
 * binding.root becomes itemView.
 */
package com.valdarel.personal_profile.presentation.adapters.adapters_professions

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.ItemChosenElementForProfileBinding

class MyProfessionsViewHolder(val binding: ItemChosenElementForProfileBinding) : RecyclerView.ViewHolder(binding.root)
