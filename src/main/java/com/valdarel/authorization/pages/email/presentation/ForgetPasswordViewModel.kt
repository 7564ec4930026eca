package com.valdarel.authorization.pages.email.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdarel.authorization.pages.email.presentation.domain.ForgetDialogUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ForgetPasswordViewModel(
    private val postForgetPasswordUseCase: PostForgetPasswordUseCase,
    private val postPinUseCase: PostPinUseCase,
    private val newPasswordUseCase: NewPasswordUseCase
) : ViewModel() {


    private val _uiState = MutableStateFlow(ForgetDialogUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The spare buffer slot lets tryEmit succeed without suspending. With no collector, emitted
     * errors are lost.
     */
    private val _uiErrors = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val uiErrors = _uiErrors.asSharedFlow()

    fun updateEmail(mail: String) {
        // An empty emailError means the address passed validation.
        _uiState.update {
            it.copy(
                sendButtonEnabled = mail.isEmailValid(),
                email = mail,
                emailError = if(mail.isEmailValid()) "" else "Проверьте введенные данные"
            )
        }
    }

    fun updatePin(pin: String) {
        _uiState.update {
            // Send is enabled only when the PIN has exactly PIN_COUNT characters.
            it.copy(sendButtonEnabled = pin.length == PIN_COUNT, pin = pin)
        }
    }

    fun updateNewPassword(newPassword: String) {
        _uiState.update {
            // Validation pairs the incoming value with the stored confirm value, so editing either
            // field re-checks the pair.
            it.copy(
                confirmButtonEnabled = isFieldsNotEmpty(newPassword, it.confirmPassword),
                newPassword = newPassword,
                newPasswordError = validateNewPassword(newPassword, it.confirmPassword)
            )
        }
    }

    fun updateConfirmPassword(confirmPassword: String) {
        _uiState.update {
            it.copy(
                confirmButtonEnabled = isFieldsNotEmpty(confirmPassword, it.newPassword),
                confirmPassword = confirmPassword,
                confirmPasswordError = validateConfirmPassword(confirmPassword, it.newPassword)
            )
        }
    }

    /**
     * The emailSent and pinSent flags hold the step: email, then PIN, then new password, then
     * dismiss.
     */
    fun buttonClick() = viewModelScope.launch {
        _uiState.update {
            val uiState = it.copy(
                sendButtonEnabled = false,
                showEmail = false,
                inputPinShow = true,
            )
            when {
                !uiState.emailSent -> {
                    uiState.copy(
                        confirmButtonEnabled = true,
                        errorMessage = "",
                        emailSent = true,
                        inputPinShow = true,
                        email = uiState.email
                    )
                }
                uiState.emailSent && !uiState.pinSent -> {
                    uiState.copy(confirmButtonEnabled = false, pinSent = true, inputPinShow = false, newPasswordShow = true, confirmPasswordShow = true)
                }
                else -> {uiState.copy(dismiss = true)}
            }
        }
        _uiState.update {
            when {
                !it.emailSent -> {
                    val result = _uiState.value.let { state ->
                        postForgetPasswordUseCase.postForgetPassword(PostForgetPasswordEntity(state.email))
                    }
                    // A connection error is reported here only when hasError is set and both the
                    // connection and serialization flags are false.
                    if(result.hasError == true && !result.connectionSuccess && !result.serializableSuccess)
                        _uiErrors.tryEmit("Проверьте интернет соединение")
                    it
                }
                it.emailSent && !it.pinSent -> {
                    val result = _uiState.value.let { state ->
                        postPinUseCase.postPin(PinCodeEntity(state.email, state.pin, "1"))
                    }
                    when (result.resultCode){
                        // Code 400 counts as a wrong PIN. updateEmail recomputes sendButtonEnabled
                        // from the stored email's validity.
                        400 -> {_uiErrors.tryEmit("Вы ввели неверный код")
                                updateEmail(it.email)}
                        else -> {
                            when (result.hasError) {
                                true -> {
                                    when {
                                        !result.connectionSuccess -> _uiErrors.tryEmit("Проверьте интернет соединение")
                                        !result.serializableSuccess -> _uiErrors.tryEmit("error")
                                    }
                                }
                            }
                        }
                    }
                    it
                }
                else -> {
                    val result = _uiState.value.let { state ->
                        newPasswordUseCase.newPassword(NewPasswordEntity(state.email, state.newPassword, 1, state.pin, 1))
                    }
                    when(result.hasError){
                        true -> {
                            _uiErrors.tryEmit("Проверьте интернет соединение")
                            it
                        }
                        false -> {
                            // On success the password fields are hidden and confirm is disabled.
                            it.copy(confirmPasswordShow = false, newPasswordShow = false, confirmButtonEnabled = false)
                        }
                    }
                }
            }
        }
    }

}

/**
 * The exact PIN length updatePin requires before send is enabled.
 */
private const val PIN_COUNT = 4
