/*
 * One form field's current text, with its validation error and an overall validity check.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain

import com.valdarel.tribe.registration.presentation.UiText

interface TextFieldValueState {

    val value: String

    fun isValid(): Boolean

    val error: UiText?

    fun update(newValue: String)
}
