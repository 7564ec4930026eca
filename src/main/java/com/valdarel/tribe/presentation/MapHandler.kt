package com.valdarel.tribe.presentation

/**
 * Toggles the events list dialog and reports errors, and the Throwable may be null.
 */
interface MapHandler {
    fun changeStatusListDialog(open: Boolean)
    fun changeStatusError(e: Throwable?)
}
