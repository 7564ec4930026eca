/*
 * Runs a three-step password reset (EMAIL, PIN, CONFIRM) as one state machine over
 * ForgetDialogUiState. Field edits are written into ForgetPasswordStateImp. Its state flow is
 * collected from init, and updateState re-checks each emission against the current screen to set
 * the send button and the field errors. buttonClick runs the network step for the current screen
 * in viewModelScope and moves to the next step only on success. Errors are carried as globalError
 * inside the same state, and uiErrors projects the non-empty ones for the dialog.
 */
package com.valdarel.authorization.pages.email.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdarel.authorization.core.validators.EmailValidator
import com.valdarel.authorization.core.validators.EmailValidatorImpl
import com.valdarel.authorization.pages.email.presentation.domain.ForgetDialogUiState
import com.valdarel.authorization.pages.email.presentation.domain.ForgetPasswordState
import com.valdarel.authorization.pages.email.presentation.domain.ForgetPasswordStateImp
import com.valdarel.authorization.pages.email.presentation.domain.ForgetPasswordStateUpdater
import com.valdarel.authorization.pages.email.presentation.domain.ForgetUiScreen
import com.valdarel.tribe.core.data.TypeErrors
import com.valdarel.tribe.core.data.authentication.AuthenticationProvider
import com.valdarel.tribe.core.data.repositorys.reset_password_repository.ResetPasswordRepository
import com.valdarel.tribe.core.data.repositorys.user_check.UsersCheckRepository
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ConfirmCodeResponseDto
import com.valdarel.tribe.core.navigation.NavigationProvider

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class ForgetPasswordViewModel(
    private val resetPasswordRepository: ResetPasswordRepository,
    private val usersCheckRepository: UsersCheckRepository,
    private val dataStateImp: ForgetPasswordStateImp,
    private val navigationProvider: NavigationProvider,
    private val authenticationProvider: AuthenticationProvider,
) : ViewModel(),
    ForgetPasswordStateUpdater {

    /**
     * Used only by the EMAIL branch of updateState.
     */
    private val emailValidator: EmailValidator = EmailValidatorImpl()

    private val _uiState = MutableStateFlow(ForgetDialogUiState.Default)
    val uiState = _uiState.asStateFlow()

    /**
     * Derived from _uiState instead of a separate flow. Null and empty errors are dropped here, so
     * the !! below cannot fail.
     */
    val uiErrors = _uiState.filterNot {
        it.globalError.isNullOrEmpty()
    }.map {
        it.globalError!!
    }

    init {
        // Starts collecting as soon as the view model is built, so every later update call reaches
        // updateState.
        viewModelScope.launch {
            dataStateImp.state.collect { state ->
                updateState(state)
            }
        }
    }

    //Метод нужен чтобы получить код который придет на email
    //Возвращает true чтобы сделать возможность переключить экран в случае успеха
    private suspend fun getResetCode(): Boolean {
        _uiState.update {
            it.lockButton()
        }
        // A false result covers both an unregistered address and a failed request. The branch
        // below tells them apart by reading the first value of the repository's error flow.
        val exist = usersCheckRepository.checkEmail(dataStateImp.email)
        return if (exist) {
            _uiState.update {
                // Clears any earlier error before the request. Whatever getResetCode returns
                // becomes this method's result.
                it.copy(globalError = null)
            }
            resetPasswordRepository.getResetCode(dataStateImp.email)
        } else {
            val error = usersCheckRepository.getErrors().first()
            if (error != null) {
                _uiState.update {
                    it.copy(globalError = "Проверьте интернет соединение")
                }
            }else{
                _uiState.update {
                    it.copy(globalError = "Почта не зарегистрирована")
                }
            }
            false
        }
    }

//После отправки кода на почту нужно отправить код пользоваетля на сервер
//Тут нас поджидает развилка
//Либо сервер подтвердил код и возвращает отвте успеха
//либо не подтверид и выкинул ошибку
//в той или иной ситуации нам нужно как-то реагировать на изменение и показывать
//пользователю что-то другое отличное от успеха перехода на новый экран

    private suspend fun confirmCode(): ConfirmCodeResponseDto? {
        _uiState.update {
            it.lockButton()
        }
        // The PIN string is sent as a number, so leading zeros are not kept: "0427" becomes 427.
        val result = resetPasswordRepository.confirmCode(
            confirmCode = dataStateImp.pin.toInt(),
            email = dataStateImp.email
        )
        if (result != null) {
            return result
        } else {
            //и тогут нам нужно отреагировать на возможные ошибки сети или сервера
            val errors = resetPasswordRepository.getErrors().first()
            // If the result is null and no error was recorded, this returns null without setting
            // any globalError.
            if (errors != null) {
                // Only NETWORK errors get the connection message. Every other error type is
                // reported as a wrong code.
                when (errors.type) {
                    TypeErrors.NETWORK -> {
                        _uiState.update {
                            it.copy(
                                globalError = "Проверьте интернет соединение",
                            )
                        }
                    }

                    else -> {
                        _uiState.update {
                            it.copy(
                                globalError = "Вы ввели неверный код",
                            )
                        }
                    }
                }
            }
            return null
        }
    }

//Если всё прошло успешно то попадаем на следуем экран
//в котором нужно показать пользователю что всё прошло хорошо
//и после нужно закрыть этот диалог flow

    private suspend fun changePassword(
    ): Boolean {
        _uiState.update {
            it.lockButton()
        }
        // Sends the user id saved after the PIN step, together with the same PIN and the new
        // password. The caller treats false as a generic failure.
        val responce = resetPasswordRepository.passwordChange(
            dataStateImp.loadUser(),
            dataStateImp.pin,
            dataStateImp.newPassword
        )
        return responce
    }


    fun buttonClick() {
        // The screen is read once, at click time. Each branch launches its own coroutine.
        when (_uiState.value.currentScreen) {
            ForgetUiScreen.EMAIL -> {
                viewModelScope.launch {
                    val result = async { getResetCode() }.await()
                    if (result) {
                        _uiState.update {
                            it.nextStep()
                        }
                    }
                }
            }

            ForgetUiScreen.PIN -> {
                viewModelScope.launch {
                    val result = confirmCode()
                    if (result != null) {
                        // Stores the server's user id before advancing, because changePassword
                        // later reads it through loadUser.
                        dataStateImp.saveUser(result.userId)
                        _uiState.update {
                            it.nextStep()
                        }
                    }
                }
            }

            ForgetUiScreen.CONFIRM -> {
                viewModelScope.launch {
                    val result = changePassword()
                    if (result) {
                        // After a successful change, signs in with the email and the new password
                        // held in dataStateImp.
                        val result = authenticationProvider.loginByEmail(
                            email = dataStateImp.email,
                            password = dataStateImp.newPassword
                        )
                        if (result) {
                            // Navigation happens before dismiss is set. A failure at either
                            // step shows the same generic message.
                            navigationProvider.backToMainFlow()
                            _uiState.update {
                                it.copy(dismiss = true)
                            }
                        } else {
                            _uiState.update {
                                it.copy(globalError = "Что-то пошло не так")
                            }
                        }
                    } else {
                        _uiState.update {
                            it.copy(globalError = "Что-то пошло не так")
                        }
                    }
                }
            }
        }

    }

    internal fun updateState(state: ForgetPasswordState) {
        // Which rule applies depends on the screen showing now. Edits to fields of other screens
        // are judged by the current screen's rule.
        when (_uiState.value.currentScreen) {
            ForgetUiScreen.EMAIL -> {
                val result = emailValidator.validate(state.email)
                // validate returns an error text, or null or empty when the email is valid. The
                // error text is put in globalError, so it reaches the dialog through uiErrors.
                if (result.isNullOrEmpty()) {
                    _uiState.update {
                        it.copy(sendButtonEnabled = true, globalError = null)
                    }
                } else {
                    _uiState.update {
                        it.copy(sendButtonEnabled = false, globalError = result)
                    }
                }
            }

            ForgetUiScreen.PIN -> {
                // Exactly PIN_COUNT characters enable send. With PIN_COUNT at 4, "123" and "12345"
                // both keep the button disabled.
                if (state.pin.length == PIN_COUNT) {
                    _uiState.update {
                        it.unlockButton()
                    }
                } else {
                    _uiState.update {
                        it.copy(sendButtonEnabled = false)
                    }
                }
            }

            ForgetUiScreen.CONFIRM -> {
                val verifiedNewPass = dataStateImp.verifiedNewPass()
                val verifiedConfirmedPass = dataStateImp.verifiedConfirmedPass()
                // The button unlocks only if the new password passes its check and both entries
                // are equal. verifiedConfirmedPass is used only for the error shown in the failing
                // branch.
                if (verifiedNewPass.isNullOrEmpty() && dataStateImp.newPassword == dataStateImp.confirmPassword) {
                    _uiState.update {
                        it
                            .unlockButton()
                            .copy(newPasswordError = null, confirmPasswordError = null)
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            sendButtonEnabled = false,
                            newPasswordError = verifiedNewPass,
                            confirmPasswordError = verifiedConfirmedPass
                        )
                    }
                }
            }
        }

    }

    /**
     * The four update methods only write to dataStateImp. The UI reacts through the collector
     * started in init, not directly.
     */
    override fun updateConfirmPassword(confirmPassword: String) {
        dataStateImp.updateConfirmPassword(confirmPassword)
    }

    override fun updateEmail(email: String) {
        dataStateImp.updateEmail(email)
    }

    override fun updateNewPassword(newPassword: String) {
        dataStateImp.updateNewPassword(newPassword)
    }

    override fun updatePin(pin: String) {
        dataStateImp.updatePin(pin)
    }

}

/**
 * The exact PIN length updateState requires before send is enabled.
 */
private const val PIN_COUNT = 4
