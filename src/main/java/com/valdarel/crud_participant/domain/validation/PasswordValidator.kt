/*
 * Password length check: blank input passes, other input must be 6 to 100 characters long.
 */
package com.valdarel.crud_participant.domain.validation

import com.valdarel.crud_participant.R
import com.valdarel.crud_participant.presentation.UiText

class PasswordValidator: FieldValidation {
    override fun validation(str: String): UiText? {
        return  if(str.isNotBlank()){
            when{
                // For example, a 5-character entry fails here, 6 passes, and 101 fails on the next
                // branch.
                str.length < 6 -> UiText.StringResource(R.string.is_short_part)
                str.length > 100 -> UiText.StringResource(R.string.is_short_part)

                else -> null
            }
        } else null
    }

}
