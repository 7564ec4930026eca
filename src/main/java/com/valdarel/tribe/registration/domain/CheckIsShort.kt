/*
 * Minimum-length rule: non-blank input under 6 characters yields IsShort, so "abc" fails, "abcdef"
 * passes and blank input passes.
 */
package com.valdarel.tribe.registration.domain

import com.valdarel.tribe.registration_country.R

class CheckIsShort : ValidationRule<String> {
    override fun check(input: String): Pair<Boolean, ValidationError?> {
        return ((input.length < 6) and input.isNotBlank()).let {
            if (it) false to IsShort(R.string.is_short)
            else true to null
        }
    }

}
