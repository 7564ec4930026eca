/*
 * Lets a navigator receive the FragmentManager it works with.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.navigation

import androidx.fragment.app.FragmentManager

interface ObserveNavigation {
    fun observeNavigation(fragmentManager: FragmentManager)
}
