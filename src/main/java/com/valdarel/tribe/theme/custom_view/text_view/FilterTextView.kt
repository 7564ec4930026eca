/*
 * A text view that keeps its own on/off flag and shows it only through text color: the title color
 * when on, the unselected tab color when off. Each setter stores the flag first and then recolors,
 * so stateEnable() matches what is shown, and the view's standard enabled state is left untouched.
 */
package com.valdarel.tribe.theme.custom_view.text_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valdarel.tribe.theme.R

class FilterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), StateEnable {

    private var stateTextEnable: Boolean = false

    /**
     * Runs after the superclass has applied the XML attributes, so every instance starts off with
     * the unselected color whatever text color the layout sets.
     */
    init {
        configure()
    }

    private fun configure() {
        stateTextEnable = false
        setTextColor(Color.GRAY)
        updateStateEnable(false)
    }

    override fun changeStateEnable() {
        stateTextEnable = !stateTextEnable
        updateStateEnable(stateTextEnable)
    }

    override fun setStateEnable(state: Boolean) {
        stateTextEnable = state
        updateStateEnable(state)
    }

    override fun stateEnable(): Boolean {
        return stateTextEnable
    }

    private fun updateStateEnable(enabled: Boolean) {
        if (enabled) {
            setTextColor(ContextCompat.getColor(context, R.color.title_text_color))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.tab_title_unselected))
        }
    }
}
