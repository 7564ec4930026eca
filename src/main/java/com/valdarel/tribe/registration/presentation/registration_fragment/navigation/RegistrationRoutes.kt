/*
 * Lists the screens the registration flow can move to next.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.navigation

interface RegistrationRoutes {
    fun toLoginFragment()
    fun toConfirmationFragment(registrationId: Int, email:String)
}
