package com.valdarel.personal_profile.presentation.adapters.adapters_professions

import androidx.recyclerview.widget.DiffUtil
import com.valdarel.personal_profile.domain.entity.Profession

class ProfessionsDiffUtilCallback : DiffUtil.ItemCallback<Profession>() {
    /**
     * Rows are matched by name, as the repository toggles them: every added profession shares
     * id -1.
     */
    override fun areItemsTheSame(oldItem: Profession, newItem: Profession) =
        oldItem.profession_name == newItem.profession_name

    /**
     * A changed checked flag rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Profession, newItem: Profession) = oldItem == newItem
}
