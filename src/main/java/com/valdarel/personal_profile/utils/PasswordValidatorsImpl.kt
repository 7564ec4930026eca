/*
 * Password checks backed by app string resources. Both length checks share the minimum from
 * getMinCountOfDigits, and the repeat check compares the two new entries.
 */
package com.valdarel.personal_profile.utils

import android.app.Application
import com.valdarel.personal_profile.R

class PasswordValidatorsImpl(private val context: Application) : PasswordValidators {
    override fun getString(stringRes: Int): String {
        return context.getString(stringRes)
    }

    override fun oldPasswordValidator(oldPassword: String): String? {
        var error: String? = null
        // Blank input is not an error here, so an empty field stays clean until the user types;
        // for example "abc" (length 3 < 6) fails and "" passes.
        if (oldPassword.length < getMinCountOfDigits() && !oldPassword.isBlank()) {
            error = getString(R.string.not_less)
        }
        return error
    }

    override fun newPasswordValidator(newPassword: String): String? {
        var error: String? = null
        if (newPassword.length < getMinCountOfDigits() && !newPassword.isBlank()) {
            error = getString(R.string.not_less)
        }
        return error
    }

    override fun newPasswordRepeatValidator(newPassword: String, newPasswordRepeat: String): String? {
        var error: String? = null
        // Plain string equality, so a repeat that differs only in case or spaces fails.
        if (newPassword != newPasswordRepeat) {
            error = getString(R.string.try_again)
        }
        return error
    }

    override fun allFieldsIsNotBlank(
        oldPassword: String,
        newPassword: String,
        newPasswordRepeat: String
    ): Boolean {
        return !(oldPassword.isBlank() || newPassword.isBlank() || newPasswordRepeat.isBlank())
    }

    /**
     * Minimum length used by both the old and the new password checks.
     */
    override fun getMinCountOfDigits(): Int {
        return 6
    }
}
