/*
 * Phone check that counts only digits, so spaces, dashes and brackets are ignored.
 */
package com.valdarel.crud_participant.domain.validation

import com.valdarel.crud_participant.R
import com.valdarel.crud_participant.presentation.UiText

class PhoneNumberValidator(): FieldValidation {
    override fun validation(str: String): UiText? {
        // only the digits of the entered number are counted
        val regex = "\\D+".toRegex()
        val clean = str.replace(regex, "")
        // Blankness is judged on the raw text: "12-345-678-901" keeps 11 digits and passes, while
        // "(12) 345" is not blank but keeps only 5 digits and fails; there is no upper limit.
        return  if(str.isNotBlank()){
            when{
                (clean.length < 11) -> UiText.StringResource(R.string.is_short_part)

                else -> null
            }
        } else null
    }

}
