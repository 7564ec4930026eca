/*
 * Validation error for a value that is too long; the code defaults to 2.
 */
package com.valdarel.crud_participant.domain

class IsLong(private val codeError: Int = 2) : ValidationError {
    override val code: Int
        get() = codeError
    override val message: String
        get() = "Value is too long"
}
