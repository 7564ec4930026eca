/*
 * Accepts text only if it has a non-whitespace character, and reports its constructor message.
 */
package com.valdarel.filter.presentation.data_range_dialog.validator

class EmptinessValidator(errorMessage: String) : UiValidator.Abstract(errorMessage) {

    override fun isValid(text: String): Boolean {
        return !text.isBlank()
    }
}
