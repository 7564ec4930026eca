/*
 * Flags non-blank passwords shorter than six characters, and blank input passes.
 */
package com.valdarel.authorization.core.validators

/**
 * Реализация валидатора пароля.
 */
internal class PasswordValidatorImpl : PasswordValidator {
    /**
     * Example: "abc" yields the error, while "" yields null.
     */
    override fun validate(value: String): String? = if (value.isNotBlank() && value.length < 6) {
        "Пароль должен содержать не менее 6 символов"
    } else {
        null
    }
}
