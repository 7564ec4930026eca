/*
 * Single-method callback interface; implementers react in onActive, which takes no arguments.
 */
package com.valdarel.tribe.theme.custom_view.swipe_button

interface OnActiveListener {
    fun onActive()
}
