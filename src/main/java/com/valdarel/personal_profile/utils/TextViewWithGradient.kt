/*
 * Text label styled in code: small all-caps text painted with a diagonal linear gradient between
 * two resource colors, over a stroke background drawable. The shader spans the view's width and
 * height, so it is rebuilt whenever the size changes.
 */
package com.valdarel.personal_profile.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valdarel.personal_profile.R

class TextViewWithGradient(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private val startColor = ContextCompat.getColor(context, R.color.gradient_user_start)
    private val endColor = ContextCompat.getColor(context, R.color.gradient_user_end)
    private val strokeDrawable = ContextCompat.getDrawable(context, R.drawable.bg_with_gradient_stroke)

    init {
        textSize = 12f
        isAllCaps = true
        // At construction, width and height are still 0, so this first shader has zero length;
        // onSizeChanged replaces it once layout gives real dimensions.
        setGradientTextColor()
        background = strokeDrawable
    }

    private fun setGradientTextColor() {
        val shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        invalidate() // Обновляем вид для применения градиента
    }

    // Переопределяем метод onSizeChanged, чтобы градиент обновлялся при изменении размера
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setGradientTextColor()
    }
}
