package com.valdarel.authorization.pages.email.presentation.domain.state_manager

import com.valdarel.authorization.pages.email.presentation.domain.AuthorizationByEmailState
import kotlinx.coroutines.flow.Flow

/**
 * Интерфейс для управления состоянием авторизации по email и паролю.
 * Обеспечивает возможность подписки на изменения состояния и обновления полей ввода.
 *
 * Использует Flow для реактивного обновления состояния UI на основе изменений email и пароля.
 */
internal interface AuthStateCombiner {

    /**
     * Flow, представляющий текущее состояние авторизации.
     * Позволяет наблюдать за изменениями состояния email, пароля и валидности.
     *
     * @see AuthorizationByEmailState
     */
    val state: Flow<AuthorizationByEmailState>

    /**
     * Обновляет поле ввода email.
     *
     * @param value Новое значение для email.
     */
    fun updateEmailInput(value: String)

    /**
     * Обновляет поле ввода пароля.
     *
     * @param value Новое значение для пароля.
     */
    fun updatePasswordInput(value: String)
}
