/*
 * Length-limit rule: more than 100 characters yields IsLong, so 100 passes and 101 fails.
 */
package com.valdarel.tribe.registration.domain

import com.valdarel.tribe.registration_country.R

class CheckIsLong : ValidationRule<String> {
    override fun check(input: String): Pair<Boolean, ValidationError?> =
        if (input.length > 100) false to IsLong(R.string.is_long) else true to null
}
