/*
 * Email-format rule: non-blank input that fails Android's EMAIL_ADDRESS pattern yields IsNotEmail,
 * so "abc" fails and blank input passes.
 */
package com.valdarel.tribe.registration.domain

import android.util.Patterns
import com.valdarel.tribe.registration_country.R

class CheckIsEmail : ValidationRule<String> {
    override fun check(input: String): Pair<Boolean, ValidationError?> =
        (!Patterns.EMAIL_ADDRESS.matcher(input).matches() and input.isNotBlank()).let {
            if (it) false to IsNotEmail(R.string.is_not_email)
            else true to null
        }

}
