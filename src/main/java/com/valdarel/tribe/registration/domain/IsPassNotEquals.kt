/*
 * Password-mismatch error that carries code 3 unless another is given.
 */
package com.valdarel.tribe.registration.domain

class IsPassNotEquals(override val code: Int = 3) : ValidationError {
    override val message: String
        get() = "Passwords not equals"
}
