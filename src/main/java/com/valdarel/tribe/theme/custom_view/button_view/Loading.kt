/*
 * Contract for views that switch a loading indicator on and off.
 */
package com.valdarel.tribe.theme.custom_view.button_view

interface Loading {
    fun isLoadingStart()
    fun isLoadingStop()
}
