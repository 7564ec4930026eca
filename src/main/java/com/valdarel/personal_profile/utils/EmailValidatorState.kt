/*
 * Holds a new email and its repeated entry, each with an optional error text, plus one flag for
 * overall validity.
 */
package com.valdarel.personal_profile.utils

data class EmailValidatorState(
    val newEmail: String = "",
    val newEmailError: String? = null,

    val newEmailRepeat: String = "",
    val newEmailRepeatError: String? = null,

    val allFieldsValid: Boolean = false
)
