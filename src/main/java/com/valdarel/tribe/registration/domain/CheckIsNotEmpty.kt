/*
 * Fails with IsEmpty when input is empty or whitespace only, e.g. "  ".
 */
package com.valdarel.tribe.registration.domain

class CheckIsNotEmpty : ValidationRule<String> {
    override fun check(input: String): Pair<Boolean, ValidationError?> {
        return if (input.isBlank()) false to IsEmpty() else true to null
    }
}
