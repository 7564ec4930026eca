/*
 * Contract for password-change checks: each validator returns a localized error message or null,
 * and allFieldsIsNotBlank reports whether every field is filled.
 */
package com.valdarel.personal_profile.utils

interface PasswordValidators {
    fun getString(stringRes: Int): String
    fun oldPasswordValidator(oldPassword: String): String?
    fun newPasswordValidator(newPassword: String): String?
    fun newPasswordRepeatValidator(newPassword: String, newPasswordRepeat: String): String?
    fun allFieldsIsNotBlank(
        oldPassword: String,
        newPassword: String,
        newPasswordRepeat: String
    ): Boolean

    fun getMinCountOfDigits(): Int
}
