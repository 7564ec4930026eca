/*
 * Drives the confirm-code screen for two flows: password reset and email change. Each flow first
 * has a code sent by email, then checks the code the user entered. All four operations set one
 * shared loading flag to true before their use case call and back to false after it. Password
 * reset uses the `email` value from utils, and a confirmed code is handed to
 * `calBackResetPassword`.
 */
package com.valdarel.personal_profile.presentation.confirm_code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.personal_profile.domain.Resource
import com.valdarel.personal_profile.domain.use_cases.change_settings.ChangeEmailUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.ConfirmResetPasswordWithCodeUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.RequestEmailCodeUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.SendToEmailCodeToRestPasswordUseCase
import com.valdarel.personal_profile.utils.calBackResetPassword
import com.valdarel.personal_profile.utils.email

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmCodeViewModel(
    private val sendToEmailCodeToRestPasswordUseCase: SendToEmailCodeToRestPasswordUseCase,
    private val confirmResetPasswordWithCodeUseCase: ConfirmResetPasswordWithCodeUseCase,
    private val requestEmailCodeUseCase: RequestEmailCodeUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase
): ViewModel() {

    /**
     * The four operations write this flag, and the UI observes it through the read-only `loading`.
     */
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * This launches in viewModelScope, so callers don't wait for it, and the use case's result is
     * discarded.
     */
    fun sendToEmailCodeToRestPassword() {
        viewModelScope.launch {
            _loading.value = true
            sendToEmailCodeToRestPasswordUseCase.invoke(email = email)
            _loading.value = false
        }
    }

    /**
     * This is a suspend function so the caller gets the verdict. The callback receives the code
     * only when confirmation returns true.
     */
    suspend fun confirmResetPasswordWithCode(code: Int): Boolean {
        _loading.value = true
        val result = confirmResetPasswordWithCodeUseCase.invoke(email = email, code = code)
        if (result) {
            calBackResetPassword.invoke(code)
        }
        _loading.value = false
        return result
    }

    /**
     * The code is requested for `newEmail`, not for the stored `email`.
     */
    fun sendToEmailCodeToChangeEmail(newEmail: String) {
        viewModelScope.launch {
            _loading.value = true
            requestEmailCodeUseCase.invoke(newEmail)
            _loading.value = false
        }
    }

    /**
     * This runs on the IO dispatcher, and a StateFlow's value may be set from any thread. It
     * returns the use case's Resource unchanged.
     */
    suspend fun changeEmail(code: Int): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            _loading.value = true
            val result = changeEmailUseCase.invoke(code = code)
            _loading.value = false
            result
        }
    }

}
