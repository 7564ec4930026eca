/*
 * A mutable field holder where update only stores the text. error reruns the validator on every
 * read, and isValid also rejects blank text, so "   " is invalid even if the validator returns
 * null.
 */
package com.valdarel.crud_participant.domain

import com.valdarel.crud_participant.domain.validation.FieldValidation
import com.valdarel.crud_participant.presentation.UiText

internal class TextFieldValueStateImpl(
    private var initial: String = "",
    private val validator: FieldValidation
) : TextFieldValueState {
    override val value: String
        get() = initial

    override val isValid: Boolean
        get() = (error == null) and
                initial.isNotBlank()

    override val error: UiText?
        get() = validator.validation(initial)

    override fun update(newValue: String) {
        initial = newValue
    }
}
