/*
 * Validation error for an empty value, with a fixed code of 0.
 */
package com.valdarel.crud_participant.domain

class IsEmpty : ValidationError {
    override val code: Int
        get() = 0
    override val message: String
        get() = "Value is Empty"
}
