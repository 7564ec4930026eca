/*
 * Factory that returns the internal TextFieldStateImpl as the public TextFieldState interface.
 */
@file:JvmName("TextFieldStateImplKt")

package com.valdarel.authorization.core.validators.data

import com.valdarel.authorization.core.validators.FieldValidator

fun textStateOf(
    initial: String,
    validator: FieldValidator<in String, String>
): TextFieldState {
    return TextFieldStateImpl(initial, validator)
}
