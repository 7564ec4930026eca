/*
 * Email-format error; CheckIsEmail passes a string resource as its code.
 */
package com.valdarel.tribe.registration.domain

class IsNotEmail(override val code: Int = 4) : ValidationError {
    override val message: String
        get() = "Is not email"

}
