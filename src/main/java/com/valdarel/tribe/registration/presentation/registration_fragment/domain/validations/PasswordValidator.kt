/*
 * Reports a length error for non-blank passwords outside MIN_COUNT..MAX_COUNT, that is 6 to 100
 * characters inclusive; blank returns null.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations

import com.valdarel.tribe.registration.presentation.UiText
import com.valdarel.tribe.registration_country.R

class PasswordValidator : FieldValidation {

    override fun validation(str: String): UiText? {
        return if (str.isBlank()) {
            null
        } else {
            when {
                // "abc12" has 5 characters, so it gets is_short; "abc123" passes.
                str.length < MIN_COUNT -> UiText.StringResource(R.string.is_short)
                str.length > MAX_COUNT -> UiText.StringResource(R.string.is_long)
                else -> null
            }
        }
    }
}
