/*
 * Immutable form state: submit availability, name, last-name and phone errors as UiText, a
 * username, an optional toast and a loading flag.
 */
package com.valdarel.crud_participant.presentation

data class AddParticipantsFragmentState(
    val submitButtonEnable: Boolean = false,
    val nameError: UiText? = null,
    val lastNameError: UiText? = null,
    val phoneError: UiText? = null,
    val telegramUsername: String = "",
    val toastMsg: String? = null,
    val isLoading: Boolean = false
)
