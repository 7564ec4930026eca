/*
 * Extensions for the guard holder layout that toggle its visibility, set its title and send its
 * two buttons to registration or authorization through the navigator.
 */
package com.valdarel.tribe.theme.extensions

import android.view.View
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.theme.databinding.GuardHolderBinding

fun GuardHolderBinding.show() {
    holderLayout.visibility = View.VISIBLE
}
/**
 * Uses GONE rather than INVISIBLE, so the hidden holder takes no layout space.
 */
fun GuardHolderBinding.hide() {
    holderLayout.visibility = View.GONE
}

fun GuardHolderBinding.setText(text: String) {
    holderTitle.setText(text)
}

fun GuardHolderBinding.setNavigation(navigationProvider: NavigationProvider) {
    registrationButton.setOnClickListener {
        navigationProvider.navigator.goToRegistration()
    }

    authButton.setOnClickListener {
        navigationProvider.navigator.goToAuthorization()
    }
}
