/*
 * Contract for a field holder with its current text, validity and error, plus a factory that pairs
 * an initial value with a FieldValidation.
 */
package com.valdarel.crud_participant.domain

import com.valdarel.crud_participant.domain.validation.FieldValidation
import com.valdarel.crud_participant.presentation.UiText

interface TextFieldValueState {
    val value: String
    val isValid: Boolean
    val error: UiText?

    fun update(newValue: String)
}

fun textStateFieldOf(value: String, validator: FieldValidation): TextFieldValueState{
    return TextFieldValueStateImpl(value, validator)
}
