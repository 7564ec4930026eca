/*
 * Field check contract: null means the value is valid, a UiText is the error to show.
 */
package com.valdarel.crud_participant.domain.validation

import com.valdarel.crud_participant.presentation.UiText

interface FieldValidation {
    fun validation(str: String): UiText?

}
