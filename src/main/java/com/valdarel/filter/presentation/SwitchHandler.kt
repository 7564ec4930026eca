/*
 * Ties one filter's label, switch and checkbox together. Toggling the label flips its enabled
 * state and mirrors it onto the switch and checkbox. It then reports the switch value, or null
 * when disabled, through setupValues and calls onChanged. Switch clicks report the new value
 * directly and also call onChanged.
 */
package com.valdarel.filter.presentation

import com.valdarel.tribe.theme.custom_view.switch_compat.FilterSwitchCompat
import com.valdarel.tribe.theme.custom_view.text_view.FilterTextView
import com.google.android.material.checkbox.MaterialCheckBox

interface SwitchHandler {
    fun changeState()
    fun updateFilter()
    fun switchOnClick(isChecked: Boolean)

    class Base(
        private val checkBox: MaterialCheckBox,
        private val textSwitch: FilterTextView,
        private val switch: FilterSwitchCompat,
        private val onChanged: () -> Unit,
        private val setupValues: ((Boolean?) -> Unit)? = null
    ) : SwitchHandler {
        init {
            // Posting defers the sync until the checkbox's message queue runs it, after the
            // constructor has returned.
            checkBox.post {
                checkBox.isChecked = textSwitch.stateEnable()
            }
        }

        override fun changeState() {
            textSwitch.changeStateEnable()
            switch.isEnabled = textSwitch.stateEnable()
            checkBox.isChecked = textSwitch.stateEnable()
            // A disabled filter reports null, so it is treated as unset rather than false.
            setupValues?.invoke(if (textSwitch.stateEnable()) switch.isChecked else null)
            updateFilter()
        }

        override fun updateFilter() = onChanged()

        override fun switchOnClick(isChecked: Boolean) {
            setupValues?.invoke(isChecked)
            updateFilter()
        }
    }
}
