/*
 * Too-long error; CheckIsLong passes a string resource as its code.
 */
package com.valdarel.tribe.registration.domain

class IsLong(override val code: Int = 2) : ValidationError {
    override val message: String
        get() = "Value is too long"
}
