package com.valdarel.crud_participant.domain

import com.valdarel.crud_participant.domain.validation.FieldValidation

/**
 * Factory that hides the implementation, so callers depend only on TextFieldValueState.
 */
fun textStateFieldOf(value: String, validator: FieldValidation): TextFieldValueState{
    return TextFieldValueStateImpl(value, validator)
}
