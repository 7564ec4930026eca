/*
 * Validation error for a value that is too short; the code defaults to 1.
 */
package com.valdarel.crud_participant.domain

class IsShort(private val codeError: Int = 1) : ValidationError {
    override val code: Int
        get() = codeError
    override val message: String
        get() = "Value is short"
}
