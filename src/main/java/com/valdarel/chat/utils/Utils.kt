/*
 * Two view helpers: one picks a cycling bad-connection text, and the other keeps a view above the
 * on-screen keyboard by changing its bottom margin.
 */
package com.valdarel.chat.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.valdarel.chat.R

private const val ZERO_MARGIN = 0

fun returnConnectingPoints(context: Context, count: Int): String {

    // Cycles through three strings. Count 0 gives one, 1 gives two, 2 gives three, and 3 gives one
    // again.
    return when ((count + 1) % 3) {
        1 -> context.getString(R.string.bad_connection_one)
        2 -> context.getString(R.string.bad_connection_two)
        else -> context.getString(R.string.bad_connection_three)
    }
}

fun changeBottomMargin(bottomView: View) {

    // Replaces any earlier insets listener on the view. The layoutParams cast throws if the view's
    // params are not MarginLayoutParams.
    ViewCompat.setOnApplyWindowInsetsListener(bottomView) { _, insets ->

        val params: ViewGroup.MarginLayoutParams =
            bottomView.layoutParams as ViewGroup.MarginLayoutParams

        val isKeyboardShowing = insets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        // The margin equals the IME bottom inset while the keyboard is visible, and zero
        // otherwise. Reassigning layoutParams then requests a new layout.
        params.bottomMargin = if (isKeyboardShowing) {
            keyboardHeight
        } else {
            ZERO_MARGIN
        }

        bottomView.layoutParams = params
        insets
    }
}
