/*
 * Text field value with derived validity and error, changed only through update.
 */
package com.valdarel.authorization.core.validators.data

interface TextFieldState {
    val value: String
    val isValid: Boolean
    val error: String?
    fun update(value: String)
}
