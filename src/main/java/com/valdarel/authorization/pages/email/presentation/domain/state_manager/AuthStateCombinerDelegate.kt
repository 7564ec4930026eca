package com.valdarel.authorization.pages.email.presentation.domain.state_manager

import com.valdarel.authorization.core.validators.EmailValidator
import com.valdarel.authorization.core.validators.PasswordValidator
import com.valdarel.authorization.core.validators.data.textStateOf
import com.valdarel.authorization.pages.email.presentation.domain.AuthorizationByEmailState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Делегат для управления состоянием полей email и пароля с валидацией.
 * Позволяет обновлять состояние полей и обрабатывать валидацию.
 *
 * Использует [StateFlow] для хранения текущего состояния [AuthorizationByEmailState],
 * которое включает состояния полей email и пароля, а также информацию о том, валидны ли они.
 *
 * @param emailValidator Валидатор для поля email.
 * @param passwordValidator Валидатор для поля пароля.
 *
 */
internal class AuthStateCombinerDelegate(
    emailValidator: EmailValidator,
    passwordValidator: PasswordValidator
) : AuthStateCombiner {

    /**
     * Starts empty, so the form is never valid until both fields are entered, because isValid also
     * requires non-blank text.
     */
    private val _emailState = textStateOf(initial = "", validator = emailValidator)

    private val _passwordState = textStateOf(initial = "", validator = passwordValidator)

    private val _state = MutableStateFlow(AuthorizationByEmailState())

    /**
     * Обновляет значение поля email.
     *
     * @param value Новое значение для поля email.
     */
    override fun updateEmailInput(value: String) {
        // The field must change before the state is rebuilt, since the new state reads errors and
        // validity from both fields.
        _emailState.update(value)
        // Builds a fresh state instead of copying the old one, so any other field set through
        // pushState returns to its constructor default.
        _state.update {
            AuthorizationByEmailState(
                emailError = _emailState.error,
                passwordError = _passwordState.error,
                showButton = isValid()
            )
        }
    }

    /**
     * Обновляет значение поля пароля.
     *
     * @param value Новое значение для поля пароля.
     */
    override fun updatePasswordInput(value: String) {
        _passwordState.update(value)
        _state.update {
            AuthorizationByEmailState(
                emailError = _emailState.error,
                passwordError = _passwordState.error,
                showButton = isValid()
            )
        }
    }

    /**
     * Возвращает [Flow] с текущим состоянием [AuthorizationByEmailState].
     * Это позволяет наблюдать за изменениями состояния полей.
     */
    override val state: Flow<AuthorizationByEmailState>
        get() = _state.asStateFlow()

    /**
     * Возвращает текущее значение логина.
     */
    val login get() = _emailState.value

    /**
     * Возвращает текущее значение пароля.
     */
    val password get() = _passwordState.value

    /**
     * Проверяет, валидны ли все поля.
     * Возвращает `true`, если все поля не пустые и проходят валидацию.
     */
    fun isValid(): Boolean {
        // Blank checks are separate from the validators: an email of spaces fails here even if its
        // validator accepts it.
        return listOf(
            _emailState.value.isNotBlank(),
            _passwordState.value.isNotBlank(),
            _emailState.isValid,
            _passwordState.isValid
        ).all { it }
    }

    /**
     * Применяет переданное действие к текущему состоянию.
     * Позволяет обновлять состояние другим способом.
     *
     * @param action Действие для преобразования состояния.
     */
    fun pushState(action: (AuthorizationByEmailState) -> AuthorizationByEmailState) {
        // MutableStateFlow.update may re-run the action when updates race, so the action should
        // have no side effects.
        _state.update { action(it) }
    }
}
