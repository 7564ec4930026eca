/*
 * Keeps the raw text of the three password fields in a MutableStateFlow and exposes a derived flow
 * that validates each state with PasswordValidators and decides whether the form may be submitted.
 * The fragment pushes edits through the enter methods and collects passwordState. changePassword
 * reads the current raw state, calls the use case and reports the outcome through a Boolean
 * callback. init stores a reset callback in the shared calBackResetPassword variable; calling it
 * switches the state into reset mode and keeps the received value as the old password.
 */
package com.valdarel.personal_profile.presentation.change_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.personal_profile.domain.use_cases.change_settings.ChangePasswordUseCase
import com.valdarel.personal_profile.utils.PasswordValidatorEntity
import com.valdarel.personal_profile.utils.PasswordValidators
import com.valdarel.personal_profile.utils.calBackResetPassword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val passwordValidators: PasswordValidators
) : ViewModel() {

    /**
     * Every field starts empty and allFieldsValid starts false, so the change button begins
     * disabled.
     */
    private val _passwordState: MutableStateFlow<PasswordValidatorEntity> = MutableStateFlow(
        PasswordValidatorEntity(
            oldPassword = "",
            newPassword = "",
            newPasswordRepeat = "",
            oldPasswordError = null,
            newPasswordError = null,
            newPasswordRepeatError = null,
            allFieldsValid = false,
            resetPasswordState = false
        )
    )

    /**
     * All errors are recomputed from the whole state on every change, so they always match the
     * current text, and mapLatest cancels work on a state that has been superseded. Because this
     * is a plain Flow, each collector runs its own validation.
     */
    val passwordState: Flow<PasswordValidatorEntity> = _passwordState.mapLatest { passwordState ->
        val oldPasswordError =
            passwordValidators.oldPasswordValidator(oldPassword = passwordState.oldPassword)
        val newPasswordError =
            passwordValidators.newPasswordValidator(newPassword = passwordState.newPassword)
        val repeatPasswordError = passwordValidators.newPasswordRepeatValidator(
            newPassword = passwordState.newPassword,
            newPasswordRepeat = passwordState.newPasswordRepeat
        )
        val allFieldsValid = passwordValidators.allFieldsIsNotBlank(
            passwordState.oldPassword,
            passwordState.newPassword,
            passwordState.newPasswordRepeat
        )

        // After a reset the old password error is not taken into account
        passwordState.copy(
            oldPasswordError = oldPasswordError,
            newPasswordError = newPasswordError,
            newPasswordRepeatError = repeatPasswordError,
            allFieldsValid = if (passwordState.resetPasswordState) newPasswordError == null
                    && repeatPasswordError == null
                    && allFieldsValid
            else oldPasswordError == null
                    && newPasswordError == null
                    && repeatPasswordError == null
                    && allFieldsValid
        )
    }

    init {
        // Plain assignment means the last view model created replaces any earlier callback, and
        // that callback writes only to this instance's state. toString() stores whatever value is
        // passed in as text.
        calBackResetPassword = {
            _passwordState.value = _passwordState.value.copy(
                oldPassword = it.toString(),
                resetPasswordState = true
            )
        }
    }

    fun enterOldPassword(text: String) {
        // After a reset the old password is the code; the hidden field, restored empty when the
        // screen comes back, must not overwrite it.
        if (_passwordState.value.resetPasswordState) return
        _passwordState.value = _passwordState.value.copy(oldPassword = text)
    }

    fun enterNewPassword(text: String) {
        // StateFlow emits only when the copied state differs from the current one, so re-entering
        // identical text does not trigger revalidation.
        _passwordState.value = _passwordState.value.copy(newPassword = text)
    }

    fun enterNewRepeatPassword(text: String) {
        _passwordState.value = _passwordState.value.copy(newPasswordRepeat = text)
    }

    fun changePassword(success: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The use case receives the raw current values rather than the validated flow output,
            // and newPasswordRepeat is sent as the new password.
            val response = changePasswordUseCase.invoke(
                old = _passwordState.value.oldPassword,
                new = _passwordState.value.newPasswordRepeat
            )
            // The callback runs inside the viewModelScope coroutine, once for success and once for
            // error.
            response.ifSuccess { success(true) }
            response.ifError { success(false) }
        }
    }

}
