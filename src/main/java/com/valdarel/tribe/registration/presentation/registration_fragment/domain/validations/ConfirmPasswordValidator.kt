/*
 * Flags a confirmation differing from the password, read through a lambda at each validation so
 * changes to the password are seen.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations

import com.valdarel.tribe.registration.presentation.UiText
import com.valdarel.tribe.registration_country.R

class ConfirmPasswordValidator(
    private val pass: () -> String,
) : FieldValidation {

    override fun validation(str: String): UiText? {
        // An empty confirmation against password "secret1" yields the error; both empty yields
        // null.
        return if (pass() != str) {
            UiText.StringResource(R.string.is_pass_not_equals)
        } else null
    }
}
