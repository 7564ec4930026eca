package com.valdarel.tribe

import android.content.Context
import android.content.res.Configuration

/**
 * Masks uiMode to its night bits; true only for UI_MODE_NIGHT_YES, so an undefined mode counts as
 * light.
 */
internal fun Context.isDarkThemeOn(): Boolean {
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
