/*
 * Checks a non-blank email against Android's EMAIL_ADDRESS pattern, then against the MAX_COUNT
 * length; blank input passes with no error.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations

import android.util.Patterns

import com.valdarel.tribe.registration.presentation.UiText
import com.valdarel.tribe.registration_country.R

class EmailValidator : FieldValidation {

    override fun validation(str: String): UiText? {
        return if (str.isBlank()) {
            null
        } else {
            when {
                !Patterns.EMAIL_ADDRESS.matcher(str).matches() -> UiText.StringResource(
                    R.string.is_not_email
                )

                // Reached only after the pattern matches, so an invalid 101-character address
                // reports is_not_email, not is_long.
                str.length > MAX_COUNT -> UiText.StringResource(R.string.is_long)
                else -> null
            }
        }
    }
}
