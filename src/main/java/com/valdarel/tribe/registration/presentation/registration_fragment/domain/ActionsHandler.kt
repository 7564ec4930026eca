/*
 * Click callbacks for the registration form's login link and submit button.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain

interface ActionsHandler {

    fun loginLinkClick()

    fun submitButtonClick()
}
