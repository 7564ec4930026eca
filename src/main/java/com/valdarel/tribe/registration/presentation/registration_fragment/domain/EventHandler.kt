/*
 * Receives each registration form field's new text; RegistrationStateDelegate implements it to
 * revalidate.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain

interface EventHandler {

    fun usernameChange(text: String)

    fun emailChange(text: String)

    fun passwordChange(text: String)

    fun confirmPasswordChange(text: String)
}
