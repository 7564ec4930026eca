/*
 * Tells DiffUtil which TypesCategoriesChoiceUi entries are the same item and which rows need
 * redrawing.
 */
package com.dranorex.choice_type_event.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dranorex.choice_type_event.presentation.TypesCategoriesChoiceUi

class HobbyDiffCallback : DiffUtil.ItemCallback<TypesCategoriesChoiceUi>() {

    override fun areItemsTheSame(oldItem: TypesCategoriesChoiceUi, newItem: TypesCategoriesChoiceUi): Boolean {
        return oldItem.compareId(newItem)
    }

    override fun areContentsTheSame(oldItem: TypesCategoriesChoiceUi, newItem: TypesCategoriesChoiceUi): Boolean {
        // && skips the equality check once compareNameType fails.
        return oldItem.compareNameType(newItem) && oldItem == newItem
    }

}
