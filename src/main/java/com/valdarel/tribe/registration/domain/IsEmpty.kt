/*
 * Error for blank input with code 0, which toUi maps to null.
 */
package com.valdarel.tribe.registration.domain

class IsEmpty : ValidationError {
    override val code: Int
        get() = 0
    override val message: String
        get() = "Value is Empty"
}
