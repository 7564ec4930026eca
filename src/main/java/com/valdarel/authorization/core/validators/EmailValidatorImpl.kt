/*
 * Checks an email string against Android's standard address pattern and leaves blank input
 * unflagged.
 */
package com.valdarel.authorization.core.validators

import android.util.Patterns

/**
 * Реализация валидатора email.
 */
internal class EmailValidatorImpl : EmailValidator {
    /**
     * Blank input returns null here.
     */
    override fun validate(value: String): String? = if (value.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
        "Укажите вашу почту"
    } else {
        null
    }
}
