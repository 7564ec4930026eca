/*
 * Validation error for a value that is not an email; the code defaults to 4.
 */
package com.valdarel.crud_participant.domain

class IsNotEmail(private val codeError: Int = 4) : ValidationError {
    override val code: Int
        get() = codeError
    override val message: String
        get() = "Is not email"
}
