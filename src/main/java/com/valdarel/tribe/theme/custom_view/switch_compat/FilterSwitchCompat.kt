/*
 * Switch that starts checked and disabled, and picks a night or day track drawable from the
 * current configuration. Every enabled change goes through the setEnabled override, which also
 * sets the alpha: 1 when enabled, 0.3 when disabled.
 */
package com.valdarel.tribe.theme.custom_view.switch_compat

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import com.valdarel.tribe.theme.R

class FilterSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {
    init {
        configure()
    }

    /**
     * Basic configuration of the component
     */
    private fun configure() {
        this.isChecked = true
        // Goes through the override below, so the switch shows at 0.3 alpha from construction.
        isEnabled = false

//        The acquisition of the current theme(DARK/LIGHT) and choosing a particular track for the component
        val resources: Resources = context.resources
        if (isDarkTheme(resources)) {
            this.setTrackResource(R.drawable.switch_track_nt)
        } else {
            this.setTrackResource(R.drawable.switch_track_lt)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.alpha = if (enabled) 1f else 0.3f
        super.setEnabled(enabled)
    }

    /**
     * Only UI_MODE_NIGHT_YES counts as dark, so an undefined night mode picks the light track.
     */
    fun isDarkTheme(resources: Resources): Boolean {
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
