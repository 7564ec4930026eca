/*
 * A text field that extends TextInputLayout, adds its own edit text as a child and draws a
 * separate label onto its foreground at the bottom end. The init block adds the edit text, reads
 * the XML attributes and then styles the label paint, so the label's color and size are ready
 * before the first draw. Each edit goes to a plain callback and a state flow right away. It also
 * goes to a suspend callback, launched on the main thread, where a newer edit cancels the previous
 * one if it is still running.
 */
package com.valdarel.tribe.theme.custom_view.text_input

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import com.valdarel.tribe.theme.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class RegistrationTextInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextInputLayout(context, attrs, defStyleAttr), TextWatcher, KoinComponent,
    CustomTextInputField {

    private var _onTextChanged: ((String) -> Unit)? = null
    private var _stateChanged: (suspend (String) -> Unit)? = null
    private val _state = MutableStateFlow("")

    private var _width: Int = 0


    private var _height: Int = 0


    /**
     * Main.immediate runs a launched callback at once when already on the main thread, up to its
     * first suspension.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private var job: Job? = null
    /**
     * Built with the layout's own attrs, so XML attributes apply to both views.
     */
    private val text: TextInputEditText = TextInputEditText(context, attrs)


    /**
     * The position only invalidates when it actually changes; recalculateSize runs inside every
     * draw, so redrawing on each assignment would loop.
     */
    private var labelStartX: Float by Delegates.observable(50F) { _, old, new -> if (old != new) invalidate() }

    private var labelStartY: Float by Delegates.observable(50F) { _, old, new -> if (old != new) invalidate() }

    /**
     * Unlike the other label properties, this invalidates even when the same text is set again.
     */
    override var labelText: String by Delegates.observable("") { _, _, _ ->
        invalidate()
    }

    override var labelColor: Int by Delegates.observable(Color.BLUE) { _, old, new ->
        if (old != new) {
            labelPaint.color = new
            invalidate()
        }
    }

    override var labelTextSize: Float by Delegates.observable(20F) { _, old, new ->
        if (old != new) {
            labelPaint.textSize = new
            invalidate()
        }
    }

    var labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * When no error is set, the getter returns null.
     */
    override var error: String?
        get() = super.getError()?.toString()
        set(value) {
            super.setError(value)
        }

    init {
        configure()
        styleUpdate(attrs)
        configureDraw()
        // Padding is in raw pixels, 36 on the left and 16 on the right, applied to the layout's
        // second direct child.
        this.getChildAt(1).setPadding(36, 0, 16, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this._width = w
        this._height = h
        recalculateSize()
    }


    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (labelText.isBlank()) return
        // Recomputed on each draw because the label width or the edit text's measured height can
        // change without a size change.
        recalculateSize()
        canvas.drawText(labelText, labelStartX, labelStartY, labelPaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only running callbacks are cancelled; the scope stays usable for later edits.
        scope.coroutineContext.cancelChildren()
    }

    private fun configure() {
        isErrorEnabled = true
        // Clears any hint the shared attrs gave the edit text.
        text.hint = null



        background = null
        addView(text)
        text.addTextChangedListener(this)
    }

    private fun configureDraw() {
        labelPaint.apply {
            color = labelColor
            textSize = labelTextSize
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
    }

    private fun styleUpdate(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RegistrationTextInput, 0, 0)
        labelColor = attributes.getColor(R.styleable.RegistrationTextInput_labelColor, Color.BLACK)
        labelText = attributes.getString(R.styleable.RegistrationTextInput_labelText) ?: ""
        labelTextSize = attributes.getDimension(R.styleable.RegistrationTextInput_labelTextSize, 16F)
        // getDimension returns pixels, so the size is set in PX units; the fallback is 16 px.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimension(R.styleable.RegistrationTextInput_textSize, 16F))
        attributes.recycle()
    }

    // Places the label at the bottom end, above the edit text
    private fun recalculateSize() {
        // With CENTER alignment this x is the label's center: width 400 and label width 60 give x
        // 340, so the text spans 310 to 370.
        labelStartX = _width - labelPaint.measureText(labelText)
        // Baseline sits at the height left above the edit text, e.g. 120 - 90 = 30.
        labelStartY = (_height - text.measuredHeight).toFloat()
    }

    override fun afterTextChanged(s: Editable) {
        val value = s.toString().apply {
            _onTextChanged?.invoke(this)
            _state.tryEmit(this)
        }
        // The first edit launches directly; later edits cancel a still-active job before
        // launching. Typing "a" then "ab" while the "a" callback is suspended cancels it, so only
        // "ab" finishes.
        if (job == null) job = scope.launch { _stateChanged?.invoke(value) }
        else {
            if (job == null) error("job is null")
            else {
                if (job!!.isActive) {
                    job!!.cancel()
                }
                job = scope.launch { _stateChanged?.invoke(value) }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    override fun setTextChanger(callback: (String) -> Unit) {
        _onTextChanged = callback
    }

    override fun setStateChanged(callback: suspend (String) -> Unit) {
        this._stateChanged = callback
    }
}
