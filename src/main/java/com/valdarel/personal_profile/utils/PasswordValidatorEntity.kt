/*
 * Immutable form state for a password change: the three inputs, an error for each, and validity
 * and reset flags.
 */
package com.valdarel.personal_profile.utils

data class PasswordValidatorEntity(
    val oldPassword: String = "",
    val oldPasswordError: String? = null,
    val newPassword: String = "",
    val newPasswordError: String? = null,
    val newPasswordRepeat: String = "",
    val newPasswordRepeatError: String? = null,
    val allFieldsValid: Boolean = false,
    val resetPasswordState: Boolean = false
)
