/*
 * Declares checks for a new email and its repeat, each returning error text or null, plus a test
 * that neither field is blank.
 */
package com.valdarel.personal_profile.utils

interface EmailValidators {

    suspend fun newEmailValidator(email: String): String?

    fun newEmailRepeatValidator(
        email: String,
        emailRepeat: String
    ): String?

    fun allFieldsIsNotBlank(
        email: String,
        emailRepeat: String
    ): Boolean
}
