/*
 * Keeps one field's text in a mutable property and runs the validator on every error read, so
 * results always follow the last update.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain

import com.valdarel.tribe.registration.presentation.UiText
import com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations.FieldValidation

internal class TextFieldValueStateImpl(
    private var initial: String = "",
    private val validator: FieldValidation,
) : TextFieldValueState {

    override val value: String
        get() = initial

    /**
     * Blank text is invalid even though the validators return no error for it, e.g. an empty
     * username.
     */
    override fun isValid(): Boolean {
        return error == null && initial.isNotBlank()
    }

    override val error: UiText?
        get() = validator.validation(initial)

    override fun update(newValue: String) {
        initial = newValue
    }
}
