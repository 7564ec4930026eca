/*
 * Draws a rounded rectangle filled with a horizontal gradient whose middle band sweeps left to
 * right forever, as a loading placeholder. An animator started in init moves gradientStartX and
 * invalidates, and onDraw rebuilds the gradient from that offset on each frame. Attaching restarts
 * the animation and detaching cancels it.
 */
package com.example.feed.presentation.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class ShimmerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gradientStartX = 0f
    private var animator: ValueAnimator? = null
    private val startColor: Int = Color.parseColor(START_COLOR)
    private val endColor: Int = Color.parseColor(END_COLOR)

    init {
        // The range is in view widths. At -1 the band lies wholly left of the view and at 2 wholly
        // right, so each cycle enters and leaves cleanly.
        animator = ValueAnimator.ofFloat(-1f, 2f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = DURATION
            addUpdateListener { animation ->
                gradientStartX = width * (animation.animatedValue as Float)
                invalidate()
            }
        }
        animator?.start()
    }

    val path = Path()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Colours run start, end, start across one view width from the offset, so the end colour
        // peaks at offset plus width/2. CLAMP fills the rest with the start colour.
        val gradient = LinearGradient(
            gradientStartX,
            0f,
            gradientStartX + width,
            0f,
            intArrayOf(startColor, endColor, startColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )

        paint.shader = gradient
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restarts the animation after a detach cancelled it, and the check skips it while
        // init's start is still running.
        if (animator?.isStarted == false) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    companion object {
        private const val DURATION = 1200L
        private const val CORNER_RADIUS = 20f
        private const val START_COLOR = "#47464F"
        private const val END_COLOR = "#F5F5F5"
    }
}
