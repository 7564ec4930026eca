/*
 * Lists the tags to pick from. A checked tag shows its check mark and the tag_select_color
 * background, and an unchecked one shows neither. Tapping anywhere on a row passes that row's
 * TagsEntity to onClickListener. The adapter never changes checked itself, so a row's look changes
 * only when it is bound again with new data.
 */
package com.valdarel.create_event.adapter_tags

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.create_event.R
import com.valdarel.create_event.databinding.ItemTagForSelectBinding

class TagsForSelectAdapter: ListAdapter<TagsEntity, TagsForSelectViewHolder>(TagsSelectedDiffUtilCallback()) {

    var onClickListener: ((TagsEntity) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsForSelectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTagForSelectBinding.inflate(inflater, parent, false)
        return TagsForSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagsForSelectViewHolder, position: Int) {
        with(getItem(position)) item@{
            with(holder.binding) {
                val context = root.context

                // Both branches set the background and the mark because holders are reused;
                // setting them only for checked rows would leave a recycled row looking checked.
                if (checked) {
                    itemChecked.visibility = View.VISIBLE
                    root.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_select_color
                        )
                    )
                }
                else {
                    root.setBackgroundColor(Color.TRANSPARENT)
                    // INVISIBLE keeps the mark's layout space, unlike GONE, so the row's layout
                    // does not shift when a tag is toggled.
                    itemChecked.visibility = View.INVISIBLE
                }

                nameItemTag.text = this@item.name

                // Replaced on every bind, so a recycled row reports the item it now shows.
                root.setOnClickListener {
                    onClickListener?.invoke(this@item)
                }
            }
        }
    }


}
