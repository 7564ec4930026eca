/*
 * Too-short error; CheckIsShort passes a string resource as its code.
 */
package com.valdarel.tribe.registration.domain

class IsShort(override val code: Int = 1) : ValidationError {
    override val message: String
        get() = "Value is short"
}
