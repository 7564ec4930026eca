/*
 * Holds a mutable string and runs the validator again on every read of validity or error, with no
 * caching.
 */
package com.valdarel.authorization.core.validators.data

import com.valdarel.authorization.core.validators.FieldValidator

internal class TextFieldStateImpl(
    initial: String = "",
    private val validator: FieldValidator<in String, String>
) : TextFieldState {

    private var _state = initial

    override val value: String get() = _state

    /**
     * An empty error string also counts as valid.
     */
    override val isValid: Boolean get() = validator.validate(_state).isNullOrEmpty()

    override val error: String? get() = validator.validate(_state)

    override fun update(value: String) {
        _state = value
    }
}
