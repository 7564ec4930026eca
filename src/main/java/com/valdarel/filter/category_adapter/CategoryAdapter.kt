/*
 * Shows EventTypeEntity items as category tags in a RecyclerView, with list updates diffed by
 * CategoryDiffUtilCallback. onCreateViewHolder inflates an ItemCategoryBinding for each holder.
 * onBindViewHolder sets the name, routes clicks to onClickListener, and styles the tag by the
 * item's isChecked flag. changeCardBackground then picks one of four background drawables from the
 * checked state and the night-mode bit read by isDarkTheme. It also applies stroke and text colors
 * taken from Material theme attributes.
 */
package com.valdarel.filter.category_adapter

import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.filter.databinding.ItemCategoryBinding
import com.valdarel.filter.domain.entity.EventTypeEntity
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

/**
 * Adapter qui affiche les tags de catégories
 */
class CategoryAdapter :
    ListAdapter<EventTypeEntity, CategoryViewHolder>(
        CategoryDiffUtilCallback()
    ) {

    /**
     * listener appelé au clic sur une catégorie
     */
    var onClickListener: ((EventTypeEntity) -> Unit)? = null


    /**
     *
     * Retourne une view holder prêt à être utilisée, nécessaire pour
     * le recycleur view
     * @param parent le parent de la viewHolder
     * @param viewType le type de viewHolder
     *
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself, while
        // passing the parent still gives the view its layout params.
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    /**
     * @param holder Le view holder qui contient les views
     * @param position positionne du holder
     *
     * Elle se charge de set les données sur les views
     */

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryEntity: EventTypeEntity = getItem(position)
        // The with block returns categoryEntity, so data is the same item that was just bound.
        val data = with(holder.binding) {
            categoryEntity.setNameToTextView(nameChosenElement)

            // The lambda reads onClickListener at click time, so a listener set after binding is
            // still called; with no listener a click does nothing.
            root.setOnClickListener {
                this@CategoryAdapter.onClickListener?.invoke(categoryEntity)
            }
            categoryEntity
        }
        // Checked tags use the secondary container colors; unchecked tags use outline for the
        // stroke and on-surface-variant for the text.
        if (data.isChecked) {
            changeCardBackground(
                holder,
                MaterialColors.getColor(
                    holder.binding.root,
                    R.attr.colorSecondaryContainer
                ),
                MaterialColors.getColor(
                    holder.binding.root,
                    R.attr.colorOnSecondaryContainer
                ),
                true
            )
        } else {
            changeCardBackground(
                holder,
                MaterialColors.getColor(
                    holder.binding.root,
                    R.attr.colorOutline
                ),
                MaterialColors.getColor(
                    holder.binding.root,
                    R.attr.colorOnSurfaceVariant
                ),
                false
            )
        }
    }

    /**
     * Background, stroke and text color are all reset on every bind, so a recycled holder never
     * keeps its previous item's look.
     */
    private fun changeCardBackground(
        holder: CategoryViewHolder,
        colorStroke: Int,
        textColor: Int,
        checked: Boolean,
    ) {

        holder.binding.root.resources.apply {
            // For example, a checked item in night mode gets item_category_checked_night, and an
            // unchecked item in light mode gets item_category_unchecked_light.
            when (isDarkTheme()) {
                true -> {
                    if (checked) {
                        holder.binding.itemElementLinear.setBackgroundResource(com.valdarel.filter.R.drawable.item_category_checked_night)
                    } else {
                        holder.binding.itemElementLinear.setBackgroundResource(com.valdarel.filter.R.drawable.item_category_unchecked_night)
                    }
                }
                false -> {
                    if (checked) {
                        holder.binding.itemElementLinear.setBackgroundResource(com.valdarel.filter.R.drawable.item_category_checked_light)
                    } else {
                        holder.binding.itemElementLinear.setBackgroundResource(com.valdarel.filter.R.drawable.item_category_unchecked_light)
                    }
                }
            }
        }
        holder.binding.itemElementCardView.strokeColor = colorStroke
        holder.binding.nameChosenElement.setTextColor(textColor)
    }


    /**
     * Masking uiMode with UI_MODE_NIGHT_MASK ignores its other bits, and an undefined night
     * setting counts as light.
     */
    fun Resources.isDarkTheme(): Boolean {
        // Night mode as given by the configuration
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
