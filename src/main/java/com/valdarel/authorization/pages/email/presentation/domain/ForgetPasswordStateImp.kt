/*
 * Keeps the password reset inputs in a MutableStateFlow, exposed read-only as state, and edits
 * them through ForgetPasswordStateUpdater. Each update copies one field inside update, so
 * concurrent edits don't lose each other's changes. A user id is kept outside the flow, and
 * saveUser must run before loadUser. The verify methods read the current values and return a
 * localized error message, or null when the input is valid.
 */
package com.valdarel.authorization.pages.email.presentation.domain

import android.content.Context
import com.valdarel.authorization.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ForgetPasswordStateImp(
    private val context: Context
) : ForgetPasswordStateUpdater {

    private var userId: Long? = null

    private val _state = MutableStateFlow(ForgetPasswordState.Default)

    val state: StateFlow<ForgetPasswordState> = _state.asStateFlow()

    fun saveUser(
        user: Long
    ) {
        userId = user
    }

    /**
     * Throws IllegalStateException if saveUser was never called on this instance.
     */
    fun loadUser() =
        checkNotNull(userId) {
            "UserId not saved before"
        }

    override fun updateEmail(
        email: String
    ) {
        _state.update {
            it.copy(email = email)
        }
    }

    override fun updatePin(
        pin: String
    ) {
        _state.update {
            it.copy(pin = pin)
        }
    }

    override fun updateNewPassword(
        newPassword: String
    ) {
        _state.update {
            it.copy(newPassword = newPassword)
        }
    }

    override fun updateConfirmPassword(
        confirmPassword: String
    ) {
        _state.update {
            it.copy(confirmPassword = confirmPassword)
        }
    }

    /**
     * Null means valid. For example, a 5-character password returns the error and a 6-character
     * one passes.
     */
    fun verifiedNewPass() =
        if(newPassword.length >= 6) null else
            context.getString(R.string.more_symbols_for_password)

    /**
     * Null when the two passwords match exactly.
     */
    fun verifiedConfirmedPass() =
        if(newPassword == confirmPassword) null else
            context.getString(R.string.passwords_not_equals)

    val email: String
        get() = _state.value.email

    val pin: String
        get() = _state.value.pin

    val newPassword: String
        get() = _state.value.newPassword

    val confirmPassword: String
        get() = _state.value.confirmPassword
}
