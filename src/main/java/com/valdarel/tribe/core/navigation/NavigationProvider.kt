package com.valdarel.tribe.core.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

interface NavigationProvider {

    /**
     * Holds the true state that leads to an exit
     * from the content of the MAIN FLOW fragment.
     * */
    val isMainFlow: Boolean
    val navigator: Navigator

    /**
     * addPopBack, tag and bundle default to false and null, so callers may pass only the fragment.
     */
    fun navigateTo(fragment: Fragment, addPopBack: Boolean = false, tag: String? = null, bundle: Bundle? = null)

    fun saveBackState()
    fun restoreBackState()
    fun backToMainFlow()

    companion object {
        const val exitFromMainFlow = "exitFromMainFlow"
    }
}
