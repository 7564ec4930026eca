/*
 * Custom ConstraintLayout Group that lets the presentation layer toggle its referenced views
 * through the ShowView contract.
 */
package com.valdarel.send_invitation.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.Group

import com.valdarel.send_invitation.presentation.ShowView

class CustomGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Group(context, attrs), ShowView {
    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        // INVISIBLE rather than GONE, so the grouped views keep their layout space.
        visibility = View.INVISIBLE
    }
}
