/*
 * Validation error for passwords that do not match; the code defaults to 3.
 */
package com.valdarel.crud_participant.domain

class IsPassNotEquals(private val codeError: Int = 3) : ValidationError {
    override val code: Int
        get() = codeError
    override val message: String
        get() = "Passwords not equals"
}
