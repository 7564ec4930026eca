/*
 * Shows each message as a Snackbar on the given root view, which stays until it is dismissed or
 * replaced.
 */
package com.valdarel.tribe.theme.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

class AppSnackBarFactory(
    private val root: View,
) : AppSnackBar {

    override fun show(text: String) {
        Snackbar.make(root, text, Snackbar.LENGTH_INDEFINITE).show()
    }
}
