/*
 * Abstraction for showing a text message, implemented by AppSnackBarFactory.
 */
package com.valdarel.tribe.theme.snackbar

interface AppSnackBar {
    fun show(text: String)
}
