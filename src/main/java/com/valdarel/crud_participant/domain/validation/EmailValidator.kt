/*
 * Email check for a form field: blank input passes, while other text must match the platform email
 * pattern.
 */
package com.valdarel.crud_participant.domain.validation

import com.valdarel.crud_participant.R
import com.valdarel.crud_participant.presentation.UiText

class EmailValidator() : FieldValidation {
    override fun validation(str: String): UiText? {
        return  if(str.isNotBlank()){
            when{
                // The pattern check comes first, so it decides the error for long malformed input;
                // both branches return the same resource.
                !android.util.Patterns.EMAIL_ADDRESS.matcher(str).matches() -> UiText.StringResource(R.string.is_short_part)
                str.length > 100 -> UiText.StringResource(R.string.is_short_part)

                else -> null
            }
        } else null
    }
}
