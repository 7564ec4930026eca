/*
 * Draws a dimmed overlay over a camera preview, leaving a clear rounded window, with a title above
 * and a basket counter. On the first layout with a nonzero size, onLayout makes an offscreen mask
 * bitmap and computes the window rectangle. On every draw, onDraw refills the mask with the
 * translucent color, clears the window from it, and draws it under the children. The color can
 * change later, but the bitmap and frame stay as set on that first layout.
 */
package com.valdarel.scan_invitation.uikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.valdarel.scan_invitation.R
import com.valdarel.scan_invitation.databinding.CameraOverlayViewBinding
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CameraOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CameraOverlayViewBinding

    /**
     * Sized once on first layout and not recreated if the view later changes size.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var backgroundColor: Int
    private val alphaPaint: Paint
    private val transparentPaint: Paint
    private val cornerRadius: Float
    private val frame: RectF

    var onBasketClickListener: (() -> Unit)? = null

    init {
        binding = CameraOverlayViewBinding.inflate(LayoutInflater.from(context), this)

        // 153 of 255 gives the color 60% opacity.
        backgroundColor = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, R.color.bg_overlay),
            BACKGROUND_ALPHA.roundToInt()
        )
        // This paint's alpha is applied again when the mask is drawn, so the final dim is about
        // 153 × 153 / 255 ≈ 92.
        alphaPaint = Paint().apply { alpha = BACKGROUND_ALPHA.roundToInt() }

        transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            // CLEAR sets the pixels under the shape to zero alpha, which cuts the see-through
            // window.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        cornerRadius = FRAME_CORNER_RADIUS.toPx()
        frame = RectF()

        // FrameLayout skips onDraw by default; without this the mask would never be drawn.
        setWillNotDraw(false)

        binding.tvBasket.setOnClickListener {
            onBasketClickListener?.invoke()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width and height are zero before measuring, and the non-null check keeps the frame from
        // being recomputed when updateTopMargin triggers another layout.
        if (maskBitmap == null && width > 0 && height > 0) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
            calculateFrameAndTitlePos()
        }
    }

    override fun onDraw(canvas: Canvas) {
        maskCanvas?.apply {
            // SRC replaces every pixel, wiping the previous window so the mask starts fresh each
            // draw.
            drawColor(backgroundColor, PorterDuff.Mode.SRC)
            drawRoundRect(frame, cornerRadius, cornerRadius, transparentPaint)
            maskBitmap?.let { canvas.drawBitmap(it, 0f, 0f, alphaPaint) }
        }

        // The mask goes on the canvas first, and the children are drawn after onDraw, so the title
        // and basket sit above the dimming.
        super.onDraw(canvas)
    }

    fun setCustomText(@StringRes stringRes: Int) {
        with(binding) {
            tvTitle.setText(stringRes)
        }
    }

    fun setCustomBackgroundColor(@ColorInt color: Int) {
        backgroundColor = ColorUtils.setAlphaComponent(color, BACKGROUND_ALPHA.roundToInt())
        invalidate()
    }

    fun setBasketCount(count: Int) {
        with(binding) {
            // Zero or negative counts show an empty label.
            tvBasket.text = if (count > 0) count.toString() else ""
        }
    }

    private fun calculateFrameAndTitlePos() {
        val frameCenterX = width / 2
        val frameCenterY = height / 2

        // Example at 1080×1920 and density 3: maxWidth 540, margin min(135, 96) = 96, halfWidth
        // 444, halfHeight ≈ 634.3, top ≈ 325.7, bottom ≈ 1594.3.
        val maxWidth = min(frameCenterX, frameCenterY).toFloat()
        val margin = min(maxWidth * FRAME_MARGIN_RATIO, FRAME_MARGIN_MIN.toPx())
        val halfWidth = maxWidth - margin
        val halfHeight = halfWidth / FRAME_ASPECT_RATIO

        var top = frameCenterY - halfHeight
        var bottom = frameCenterY + halfHeight

        // These are lower bounds on y-coordinates, measured from the view's top, set by the padded
        // title and basket heights.
        top = max(top, getMinHeightAbove())
        bottom = max(bottom, getMinHeightBelow())

        val currentFrameHeight = bottom - top
        val remainingSpace = height - currentFrameHeight
        // 40% of the leftover height goes above the frame. In the example, remaining ≈ 651.4,
        // offsetY ≈ 260.6 and shift ≈ 65.1, giving t ≈ 260.6 and b ≈ 1529.2.
        val offsetY = remainingSpace * FRAME_VERTICAL_LOCATION_TOP
        val shiftAmount = top - offsetY

        val l = frameCenterX - halfWidth
        val t = top - shiftAmount
        val r = frameCenterX + halfWidth
        val b = bottom - shiftAmount

        frame.set(l, t, r, b)

        // Places the title so that its bottom, padding included, meets the top of the frame.
        updateTopMargin(binding.tvTitle, getTitleTextTop(t))
    }

    private fun updateTopMargin(view: View, topPx: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = topPx
        params.topMargin = topMargin
        view.layoutParams = params
    }

    private fun getMinHeightAbove(): Float {
        return (binding.tvTitle.paddingTop + binding.tvTitle.height + binding.tvTitle.paddingBottom) * 1f
    }

    private fun getMinHeightBelow(): Float {
        return (binding.tvBasket.paddingTop + binding.tvBasket.height + binding.tvBasket.paddingBottom) * 1f
    }

    private fun getTitleTextTop(bottomY: Float): Int {
        return bottomY.roundToInt() - binding.tvTitle.height - binding.tvTitle.paddingBottom
    }

    /**
     * Converts dp to pixels with the display density.
     */
    private fun Float.toPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
        )
    }

    companion object {
        private const val BACKGROUND_ALPHA = 153.0
        private const val FRAME_CORNER_RADIUS = 48f
        private const val FRAME_ASPECT_RATIO = 0.7f
        private const val FRAME_VERTICAL_LOCATION_TOP = 0.4f
        private const val FRAME_MARGIN_RATIO = 0.25f
        private const val FRAME_MARGIN_MIN = 32f
    }
}
