/*
 * Helpers that apply window insets as padding added to a view's original padding.
 * doOnApplyWindowInsets records the padding once, installs the listener and then makes sure insets
 * are requested after the view is attached.
 */
package com.valdarel.tribe.theme.extensions

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Recorded before the listener is set, so every dispatch starts from the same base: with 16px
    // top padding and a 24px status bar, each pass gives 40, never 64.
    val initialPadding = recordInitialPadding(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    requestApplyInsetsWhenAttached()
}

fun WindowInsetsCompat.getTopInset(): Int =
    getInsets(WindowInsetsCompat.Type.statusBars()).top

private fun recordInitialPadding(view: View): Rect = with(view) {
    return@with Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so the request fires only on the first
                // attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * Despite the name, this sets top padding to the original top plus the status bar height, and it
 * returns the insets unconsumed so child views still receive them.
 */
fun addTopMarginInFragment(binding: ViewBinding) {
    binding.root.doOnApplyWindowInsets { view, windowInsetsCompat, rect ->

        val top = rect.top + windowInsetsCompat.getTopInset()

        view.updatePadding(top = top)
        windowInsetsCompat
    }
}
