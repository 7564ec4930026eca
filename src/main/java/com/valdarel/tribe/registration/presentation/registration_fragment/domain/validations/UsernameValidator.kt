/*
 * Reports a length error for non-blank usernames outside MIN_NAME..MAX_COUNT, 3 to 100 characters
 * inclusive; blank input returns null.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations

import com.valdarel.tribe.registration.presentation.UiText
import com.valdarel.tribe.registration_country.R

class UsernameValidator : FieldValidation {

    override fun validation(str: String): UiText? {
        return if (str.isBlank()) {
            null
        } else {
            when {
                // Length counts spaces, so "ab" is too short but " ab" with a leading space
                // passes.
                str.length < MIN_NAME -> UiText.StringResource(
                    R.string.is_short_name
                )

                str.length > MAX_COUNT -> UiText.StringResource(
                    R.string.is_long_name
                )

                else -> null
            }
        }
    }
}
