/*
 * Checks that a confirmation entry equals the current password, which the lambda reads again on
 * every call.
 */
package com.valdarel.crud_participant.domain.validation

import com.valdarel.crud_participant.R
import com.valdarel.crud_participant.presentation.UiText

class ConfirmPasswordValidator(private val pass: () -> String): FieldValidation {
    override fun validation(str: String): UiText? {
        // Any mismatch gives an error; two blank strings count as equal and pass.
        return  if(pass() != str) UiText.StringResource(R.string.is_short_part) else null
    }
}
