/*
 * Immutable email sign-in state; the defaults give no errors and both flags false.
 */
package com.valdarel.authorization.pages.email.presentation.domain

internal data class AuthorizationByEmailState(
    val emailError: String? = null,
    val passwordError: String? = null,
    val showButton: Boolean = false,
    val logged: Boolean = false
)
