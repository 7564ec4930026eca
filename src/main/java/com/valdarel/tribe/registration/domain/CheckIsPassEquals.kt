/*
 * Rule comparing each checked input with the pass2 string given at construction.
 */
package com.valdarel.tribe.registration.domain

class CheckIsPassEquals(private val pass2: String) : ValidationRule<String> {
    override fun check(input: String): Pair<Boolean, ValidationError?> {
        return (pass2 == input).let {
            if (it) true to null
            else true to null
        }
    }

}
