/*
 * Keeps the two email inputs in one state and turns them into validation results for the screen.
 * Each edit copies the state with one field changed. The public flow waits for input to pause,
 * then runs the validators on the latest pair and fills in the errors and the overall validity
 * flag.
 */
package com.valdarel.personal_profile.presentation.change_email

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.utils.EmailValidatorState
import com.valdarel.personal_profile.utils.EmailValidators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest

class ChangeEmailViewModel(
    private val emailValidators: EmailValidators
) : ViewModel() {

    private val _emailState = MutableStateFlow(EmailValidatorState())

    fun enterNewEmail(text: String) {
        _emailState.value = _emailState.value.copy(
            newEmail = text
        )
    }

    fun enterNewRepeatEmail(text: String) {
        _emailState.value = _emailState.value.copy(
            newEmailRepeat = text
        )
    }

    /**
     * debounce drops states that are replaced within 500 ms, so validation runs only after typing
     * stops. mapLatest cancels a running validation when a newer state arrives.
     */
    val emailState: Flow<EmailValidatorState> = _emailState
            .debounce(DEBOUNCE)
            .mapLatest { emailState ->

                val emailValidation =
                    emailValidators.newEmailValidator(emailState.newEmail)
                val allFieldsValid =
                    emailValidators.allFieldsIsNotBlank(emailState.newEmail, emailState.newEmailRepeat)
                val emailRepeatValidation =
                    emailValidators.newEmailRepeatValidator(emailState.newEmail, emailState.newEmailRepeat)


                // The validity flag needs both validators to return no error and the blank check
                // to pass. An empty form with no errors therefore still leaves the button
                // disabled.
                emailState.copy(
                    newEmailError = emailValidation,
                    newEmailRepeatError = emailRepeatValidation,
                    allFieldsValid = emailValidation == null && emailRepeatValidation == null
                            && allFieldsValid
                )
            }

    internal companion object {
        private const val DEBOUNCE = 500L
    }
}
