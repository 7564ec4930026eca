/*
 * Factory that hides the internal TextFieldValueStateImpl behind the TextFieldValueState
 * interface, starting from the given text and validator.
 */
@file:JvmName("TextFieldValueStateKt")

package com.valdarel.tribe.registration.presentation.registration_fragment.domain

import com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations.FieldValidation

fun textStateFieldOf(
    value: String,
    validator: FieldValidation,
): TextFieldValueState = TextFieldValueStateImpl(value, validator)
