/*
 * Carries out registration routes by asking an injected NavigationProvider to show the next
 * fragment. The confirmation route packs the email and registration id into a
 * ConfirmationFragmentArgs bundle and shows ConfirmationFragment with addPopBack set and its class
 * name as tag.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.navigation

import androidx.fragment.app.FragmentManager
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.registration.data.ConfirmationFragmentArgs
import com.valdarel.tribe.registration.presentation.confirmation_fragment.ConfirmationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegistrationNavigateImpl :  RegistrationNavigation,KoinComponent{
    private var fragmentManager: FragmentManager? = null
    /**
     * Resolved lazily through Koin on first use, so a NavigationProvider must be registered by
     * then.
     */
    private val navigationProvider: NavigationProvider by inject()
    override fun observeNavigation(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun toLoginFragment() {
    }

    override fun toConfirmationFragment(registrationId: Int, email: String) {
        navigationProvider.navigateTo(
            fragment = ConfirmationFragment(),
            addPopBack = true,
            tag = ConfirmationFragment::class.simpleName,
            bundle = ConfirmationFragmentArgs(email = email, registrationId = registrationId).toBundle()
        )
    }
}
