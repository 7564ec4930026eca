/*
 * Holds the navigator, fragment manager and container id passed to updateNavigator and uses them
 * to swap fragments in that container. Every member that needs them throws IllegalStateException
 * while they are null, which is before the first updateNavigator call or after it was called with
 * nulls. saveBackState and restoreBackState work as a pair: save remembers the current fragment,
 * and restore navigates back to it. restore is also reached through backToMainFlow, and calling it
 * without a prior save throws.
 */
package com.valdarel.tribe.data

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.valdarel.authorization.main.AuthorizationViewPager
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.core.navigation.Navigator
import com.valdarel.tribe.registration.presentation.confirmation_fragment.ConfirmationFragment
import com.valdarel.tribe.registration.presentation.registration_fragment.RegistrationFragment

internal class NavigationProviderImpl : NavigationProvider {

    private var navigatorValue: Navigator? = null
    private var fragmentManager: FragmentManager? = null
    private var containerId: Int? = null
    private var fragment: Fragment? = null

    override val navigator get() = navigatorValue ?: error("navigator is null")

    override fun navigateTo(fragment: Fragment, addPopBack: Boolean, tag: String?, bundle: Bundle?) {
        val fragmentManager = fragmentManager ?: error("FragmentManager is null")
        val containerId = containerId ?: error("containerId is null")
        // replace receives only the fragment's class, so the FragmentManager creates a new
        // instance and the passed object itself is never added.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment::class.java, bundle, tag)
            .apply {
                // Fragment::class.simpleName is always "Fragment", so back stack entries cannot be
                // told apart by name.
                if (addPopBack) this.addToBackStack(Fragment::class.simpleName)
            }
            .commit()
    }

    override val isMainFlow: Boolean get() {
        val firstFragment =
            fragmentManager?.fragments?.first { it.isVisible } ?: error("Fragment manager or fragment is null")

        return (firstFragment !is RegistrationFragment
                && firstFragment !is ConfirmationFragment
                && firstFragment !is AuthorizationViewPager)
    }

    override fun backToMainFlow() {
        restoreBackState()
    }

    override fun saveBackState() {
        fragment = fragmentManager?.currentFragment
    }

    override fun restoreBackState() {
        val backFragment = fragment
            ?: error("current fragment not save before restore need invoke saveBackState")
        navigateTo(backFragment)
    }

    fun updateNavigator(
        navigator: Navigator?,
        fragmentManager: FragmentManager?,
        containerId: Int?,
    ) {
        navigatorValue = navigator
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }
}
