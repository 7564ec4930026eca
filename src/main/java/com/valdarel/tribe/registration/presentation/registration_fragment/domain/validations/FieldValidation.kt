/*
 * Validates a string, returning an error text or null when acceptable.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.domain.validations

import com.valdarel.tribe.registration.presentation.UiText

interface FieldValidation {

    fun validation(str: String): UiText?
}
