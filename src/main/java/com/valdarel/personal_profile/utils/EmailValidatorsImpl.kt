/*
 * Checks email input in stages and returns a localized error string, or null when the input
 * passes.
 */
package com.valdarel.personal_profile.utils

import android.app.Application
import android.util.Patterns
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.domain.use_cases.change_settings.CheckUserEmailUseCase

class EmailValidatorsImpl(
    private val context: Application,
    private val checkUserEmailUseCase: CheckUserEmailUseCase
) : EmailValidators {

    /**
     * A blank address counts as no error. A badly formed address fails before the use case runs.
     * Otherwise an existing address or a failed lookup each give their own message.
     */
    override suspend fun newEmailValidator(email: String): String? {
        if (email.isBlank()) return null
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return context.getString(R.string.wrong_format)
        }
        // Set by whichever result callback runs; it stays null when the use case succeeds with
        // false or null.
        var emailValidator: String? = null
        val checkEmail = checkUserEmailUseCase(email)
        checkEmail.ifSuccess { emailExists ->
            emailValidator = if (emailExists == true) context.getString(R.string.email_already_exists) else null
        }
        checkEmail.ifError {
            emailValidator = context.getString(R.string.failed_check_email_match)
        }
        return emailValidator
    }

    override fun newEmailRepeatValidator(email: String, emailRepeat: String): String? {
        // The comparison is exact, so a difference in case or spacing alone still returns the
        // error text.
        return if (email != emailRepeat) context.getString(R.string.try_again) else null
    }

    override fun allFieldsIsNotBlank(email: String, emailRepeat: String): Boolean =
        email.isNotBlank() && emailRepeat.isNotBlank()
}
