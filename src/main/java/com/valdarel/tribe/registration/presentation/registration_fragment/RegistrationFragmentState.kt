/*
 * Immutable snapshot of the registration screen's UI. The defaults describe an empty form: submit
 * disabled, no errors, labels NONE, no toast and not loading.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment

import com.valdarel.tribe.registration.presentation.UiText

data class RegistrationFragmentState(
    val submitButtonEnable: Boolean = false,

    val nameError: UiText? = null,
    val emailError: UiText? = null,
    val passError: UiText? = null,
    val confirmPassError: UiText? = null,

    val nameLabel: UsernameStatus = UsernameStatus.NONE,
    val toastMsg: String? = null,
    val emailLabel: UsernameStatus = UsernameStatus.NONE,

    val isLoading: Boolean = false
)
