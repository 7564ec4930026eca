/*
 * User name length check: blank input passes, and any other input must be 3 to 100 characters
 * long.
 */
package com.valdarel.crud_participant.domain.validation

import com.valdarel.crud_participant.R
import com.valdarel.crud_participant.presentation.UiText

/**
 * These limits are private to this file and count characters, not digits or words.
 */
private const val MAX_COUNT = 100
private const val MIN_COUNT = 6
private const val MIN_NAME = 3
private const val MIN_PHONE_NUMBER_COUNT = 11

class UserNameValidator : FieldValidation {
    override fun validation(str: String): UiText? {
        return  if(str.isNotBlank()){
            when{
                // For example, "Al" with 2 characters fails here, "Ann" with 3 passes, and 101
                // characters fails on the next branch.
                str.length < MIN_NAME -> UiText.StringResource(R.string.is_short_part)
                str.length > MAX_COUNT -> UiText.StringResource(R.string.is_short_part)

                else -> null
            }
        } else null

    }
}
