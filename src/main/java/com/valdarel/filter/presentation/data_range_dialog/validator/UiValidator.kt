/*
 * Contract for checking one text value; Abstract supplies errorMessage from a fixed constructor
 * string.
 */
package com.valdarel.filter.presentation.data_range_dialog.validator

interface UiValidator {

    fun isValid(text: String): Boolean

    fun errorMessage(): String

    abstract class Abstract(
        private val message: String
    ) : UiValidator {
        override fun errorMessage() = message
    }

}
