/*
 * Button that can show a spinning progress indicator at its start edge and picks its background
 * from the night-mode setting. The constructor builds a white 20dp indeterminate drawable from a
 * throwaway ProgressBar, then styles the button. The Loading methods set isLoading and call
 * showLoading, which swaps the padding and the start drawable.
 */
package com.valdarel.tribe.theme.custom_view.button_view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton

import com.valdarel.tribe.theme.R

class FilterAppCompatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs), Loading {
    /**
     * Starts true, but nothing is drawn until isLoadingStart or isLoadingStop runs showLoading.
     */
    var isLoading = true
    private var progressDrawable: Drawable

    init {
        progressDrawable = ProgressBar(context).indeterminateDrawable.apply {
            setBounds(0, 0, getDp(20), getDp(20))
            setTint(Color.WHITE)
        }
        configure()
    }


    private fun showLoading() {
        // Keeps the top, end and bottom drawables so only the start slot changes.
        val (_, top, end, bottom) = this.compoundDrawablesRelative
        if (isLoading) {
            setPaddingRelative(
                getDp(40),
                getDp(5),
                getDp(40),
                getDp(5)
            )
            setCompoundDrawablesRelative(progressDrawable, top, end, bottom)
            (progressDrawable as? Animatable)?.start()
        } else {
            // Zero side padding when idle, whereas 40dp is reserved on each side while the spinner
            // shows.
            setPaddingRelative(
                0,
                getDp(5),
                0,
                getDp(5)
            )
            setCompoundDrawablesRelative(null, top, end, bottom)
            (progressDrawable as? Animatable)?.stop()
        }
    }

    override fun isLoadingStart() {
        isLoading = true
        showLoading()
    }

    override fun isLoadingStop() {
        isLoading = false
        showLoading()
    }

    private fun configure() {
        if (!this.isEnabled) this.invalidate()

        val resources: Resources = context.resources

        if (isDarkTheme(resources)) {
            this.setBackgroundResource(R.drawable.rounded_bg_for_button_nt)
        } else {
            this.setBackgroundResource(R.drawable.rounded_bg_for_button_lt)
            // Only the light theme forces white text; the dark branch keeps the existing colour.
            this.setTextColor(Color.WHITE)
        }

        this.invalidate()
    }

    fun isDarkTheme(resources: Resources): Boolean {
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Uses the system density rather than the view's own: 5dp at density 1.5 gives 7.5, and adding
     * 0.5 before truncating rounds it to 8.
     */
    fun getDp(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        val px =  dp * displayMetrics.density

        return (px + 0.5f).toInt()
    }
}
