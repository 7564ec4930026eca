/*
 * Holds one ItemTagForSelectProfileBinding row, the same layout the interests list uses;
 * binding.root becomes itemView.
 */
package com.valdarel.personal_profile.presentation.adapters.adapters_professions

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.ItemTagForSelectProfileBinding

class AllProfessionsViewHolder(val binding: ItemTagForSelectProfileBinding) : RecyclerView.ViewHolder(binding.root)
