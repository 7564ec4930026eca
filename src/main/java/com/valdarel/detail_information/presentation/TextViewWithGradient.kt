/*
 * A TextView whose text is painted with a linear gradient between two color resources, shown over
 * a gradient-stroke background drawable. The gradient spans the view's diagonal, so it is rebuilt
 * each time the view's size changes.
 */
package com.valdarel.detail_information.presentation

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valdarel.detail_information.R

class TextViewWithGradient(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    /**
     * These properties are declared above init, so they are already loaded when init uses them.
     */
    private val startColor = ContextCompat.getColor(context, R.color.gradient_text_start)
    private val endColor = ContextCompat.getColor(context, R.color.gradient_text_end)
    private val strokeDrawable =
        ContextCompat.getDrawable(context, R.drawable.bg_with_gradient_stroke_detail_info)

    init {
        isAllCaps = false
        setGradientTextColor()
        background = strokeDrawable
    }

    private fun setGradientTextColor() {
        // Runs from the top-left to the bottom-right corner, and CLAMP repeats the end colors past
        // that span. During init, width and height are still 0, so the usable gradient comes from
        // onSizeChanged.
        val gradient = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setGradientTextColor()
    }
}
