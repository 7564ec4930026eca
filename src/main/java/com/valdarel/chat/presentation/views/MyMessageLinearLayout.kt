package com.valdarel.chat.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MyMessageLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxWidthPercentage = 0.7f  // 70% of screen width

    /**
     * The parent's width spec is discarded. The cap comes from the full display width, e.g. a 1080
     * px screen caps at 756 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = resources.displayMetrics.widthPixels
        val maxWidth = (screenWidth * maxWidthPercentage).toInt()

        // Override the width specifications to cap the width at a fraction of the screen
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }
}
