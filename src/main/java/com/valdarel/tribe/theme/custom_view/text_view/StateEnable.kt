/*
 * Contract for views that hold an on/off flag that can be toggled, set and read.
 */
package com.valdarel.tribe.theme.custom_view.text_view

interface StateEnable {
    fun changeStateEnable()
    fun setStateEnable(state: Boolean)
    fun stateEnable(): Boolean
}
