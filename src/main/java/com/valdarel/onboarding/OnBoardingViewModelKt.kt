package com.valdarel.onboarding

import android.content.res.Configuration
import android.content.res.Resources

/**
 * True only for UI_MODE_NIGHT_YES. NO and UNDEFINED both give false.
 */
fun Resources.isDarkTheme(): Boolean {
    val mode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return mode == Configuration.UI_MODE_NIGHT_YES
}
