/*
 * Keeps the four registration fields, validates them and publishes the result as a
 * RegistrationFragmentState flow. Each EventHandler call stores the new text in its field, then
 * rewrites the state with that field's error and a submit flag recomputed from all four fields.
 * The confirmation validator reads the password field at validation time, so a password change can
 * alter the confirmation error. Getters hand out the raw texts, while the label and button methods
 * change other parts of the same state without touching the fields.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain

import com.valdarel.tribe.registration.presentation.registration_fragment.RegistrationFragmentState
import com.valdarel.tribe.registration.presentation.registration_fragment.UsernameStatus
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations.ConfirmPasswordValidator
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations.EmailValidator
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations.PasswordValidator
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations.UsernameValidator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RegistrationStateDelegate :
    EventHandler, StateProvider<RegistrationFragmentState> {

    /**
     * Single source of truth for the screen; update applies each change atomically, and StateFlow
     * drops emissions equal to the current value.
     */
    private val _state = MutableStateFlow(RegistrationFragmentState())

    /**
     * Returns a read-only view, so only this class can change the state.
     */
    override val state: Flow<RegistrationFragmentState>
        get() = _state.asStateFlow()

    private val usernameState: TextFieldValueState =
        textStateFieldOf(
            value = "",
            validator = UsernameValidator()
        )

    private val emailState: TextFieldValueState =
        textStateFieldOf(
            value = "",
            validator = EmailValidator()
        )

    private val passwordState: TextFieldValueState =
        textStateFieldOf(
            value = "",
            validator = PasswordValidator()
        )

    private val confirmPasswordState: TextFieldValueState =
        textStateFieldOf(
            value = "",
            validator =
            ConfirmPasswordValidator {
                // Evaluated on each validation, so the comparison always uses the password as it
                // is now, not as it was when this field was built.
                passwordState.value
            }
        )

    override fun usernameChange(text: String) {
        usernameState.update(text)
        if (usernameState.error == null) {
            _state.update {
                it.copy(submitButtonEnable = isValid(), nameError = usernameState.error)
            }
        } else {
            _state.update {
                it.copy(submitButtonEnable = isValid(), nameError = usernameState.error)
            }
        }
    }

    override fun emailChange(text: String) {
        emailState.update(text)
        _state.update {
            it.copy(submitButtonEnable = isValid(), emailError = emailState.error)
        }
    }

    /**
     * Revalidates the confirmation too, e.g. confirm "secret1" typed first, then the password
     * changed to "secret2", now shows the mismatch error.
     */
    override fun passwordChange(text: String) {
        passwordState.update(text)
        _state.update {
            it.copy(
                submitButtonEnable = isValid(),
                passError = passwordState.error,
                // Checked again only once a confirmation has been typed.
                confirmPassError = if (confirmPasswordState.value.isEmpty()) it.confirmPassError
                else confirmPasswordState.error
            )
        }
    }

    override fun confirmPasswordChange(text: String) {
        confirmPasswordState.update(text)
        _state.update {
            it.copy(submitButtonEnable = isValid(), confirmPassError = confirmPasswordState.error)
        }
    }

    /**
     * True only when all four fields are non-blank and error-free, e.g. an empty confirmation
     * keeps submit disabled even though it shows no error.
     */
    private fun isValid(): Boolean {
        return listOf(
            usernameState.isValid(),
            emailState.isValid(),
            passwordState.isValid(),
            confirmPasswordState.isValid()
        ).none { !it }
    }

    /**
     * Returns the last stored text, whether or not it is valid.
     */
    fun getUsername(): String {
        return usernameState.value
    }

    fun getEmail(): String {
        return emailState.value
    }

    fun getPassword(): String {
        return passwordState.value
    }

    fun updateUserLabel(state: UsernameStatus) {
        _state.update {
            it.copy(nameLabel = state)
        }
    }

    fun updateEmailLabel(state: UsernameStatus) {
        _state.update {
            it.copy(emailLabel = state)
        }
    }

    fun lockButton() {
        _state.update {
            it.copy(false)
        }
    }

    /**
     * Recomputes validity and passes it as copy's first positional argument, where lockButton
     * passes false.
     */
    fun unlockButton() {
        _state.update {
            it.copy(isValid())
        }
    }

}
